// Stand-in for the B4A runtime's BA: only the annotations that the library's wrappers carry.
package anywheresoftware.b4a;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BA {
	@Retention(RetentionPolicy.RUNTIME)
	public @interface Author {
		String value();
	}

	@Retention(RetentionPolicy.RUNTIME)
	public @interface ShortName {
		String value();
	}

	@Retention(RetentionPolicy.RUNTIME)
	public @interface Version {
		float value();
	}
}
