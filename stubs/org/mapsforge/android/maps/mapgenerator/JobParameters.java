// Stand-in for mapsforge 0.3's JobParameters: the render theme and text scale of a job.
package org.mapsforge.android.maps.mapgenerator;

public class JobParameters {
	public final JobTheme jobTheme;
	public float textScale;

	public JobParameters(JobTheme jobTheme, float textScale) {
		this.jobTheme = jobTheme;
		this.textScale = textScale;
	}

	public void setTextScale(float textScale) {
		this.textScale = textScale;
	}
}
