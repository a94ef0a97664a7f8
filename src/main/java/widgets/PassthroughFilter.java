package widgets;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/** GPUImage's no-op filter: draws the image as it is. */
public class PassthroughFilter extends GPUImageFilter {
}
