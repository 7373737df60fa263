/*
 * Decides whether a decoder's reported performance points can vouch for a requested size and frame
 * rate. Each point is converted and tested for covering the request. When none covers it, a
 * device-wide decision on whether to trust performance points at all is computed once and cached
 * in SupportCache.supported. Below SDK 35 that decision rests on the first H.264 decoder that
 * reports any points. At SDK 35 and above, points are always trusted.
 */
package unnamed;

import android.media.MediaCodecInfo;

import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import java.util.List;

public abstract class CodecPerformance {

  // Returns 0 when performance points are missing or ignored, 2 when one covers the request, 1 otherwise.
  public static int queryPerformancePointSupport(
      MediaCodecInfo.VideoCapabilities videoCapabilities, int width, int height, double frameRate) {
    List<MediaCodecInfo.VideoCapabilities.PerformancePoint> performancePoints =
        videoCapabilities.getSupportedPerformancePoints();
    if (performancePoints == null || performancePoints.isEmpty()) {
      return 0;
    }
    Tracer.mark();
    // Truncates toward zero, so 29.97 fps is checked as 29.
    int convertedFrameRate = (int) frameRate;
    MediaCodecInfo.VideoCapabilities.PerformancePoint referencePerformancePoint =
        new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, convertedFrameRate);
    int coverage = 1;
    for (int i = 0; i < performancePoints.size(); i++) {
      if (PointConverter.convert(performancePoints.get(i)).covers(referencePerformancePoint)) {
        coverage = 2;
        break;
      }
    }
    // Only an uncovered request with an empty cache triggers the device check. A covered request
    // returns 2 without ever filling the cache.
    if (coverage == 1 && SupportCache.supported == null) {
      // Performance points are ignored unless an H.264 decoder reports covering 1280x720 at 60 fps.
      boolean ignorePerformancePoints = true;
      if (MicroVersion.sdkInt < 35) {
        try {
          MediaFormatBuilder builder = new MediaFormatBuilder();
          builder.mimeType = MimeLookup.normalize("video/avc");
          TrackFormat referenceFormat = new TrackFormat(builder);
          if (referenceFormat.mimeType != null) {
            EntryList h264DecoderInfo = NameHelper.queryDecoderInfos(referenceFormat, false, false);
            for (int i = 0; i < h264DecoderInfo.size; i++) {
              if (((DecoderInfo) h264DecoderInfo.get(i)).capabilities != null
                  && ((DecoderInfo) h264DecoderInfo.get(i)).capabilities.getVideoCapabilities() != null) {
                List<MediaCodecInfo.VideoCapabilities.PerformancePoint> performancePoints2 =
                    ((DecoderInfo) h264DecoderInfo.get(i)).capabilities.getVideoCapabilities()
                        .getSupportedPerformancePoints();
                if (performancePoints2 != null && !performancePoints2.isEmpty()) {
                  Tracer.mark();
                  MediaCodecInfo.VideoCapabilities.PerformancePoint alternativePerformancePoint =
                      new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
                  boolean codecSupportedReference = false;
                  for (int j = 0; j < performancePoints2.size(); j++) {
                    if (PointConverter.convert(performancePoints2.get(j))
                        .covers(alternativePerformancePoint)) {
                      codecSupportedReference = true;
                      break;
                    }
                  }
                  if (codecSupportedReference) {
                    ignorePerformancePoints = false;
                  }
                  // Stops after the first decoder that lists any points, whether or not it covered
                  // the reference, so later decoders are never consulted.
                  break;
                }
              }
            }
          }
        } catch (MediaCodecUtil.DecoderQueryException decoderQueryException) {
          // Keep ignoring performance points.
        }
      } else {
        ignorePerformancePoints = false;
      }
      // Caches the ignore flag: true means performance points are ignored. The cache is set even
      // when the decoder query threw.
      SupportCache.supported = ignorePerformancePoints;
      if (ignorePerformancePoints) {
        return 0;
      }
    }
    // Uses the cached flag on later calls. With true cached, an uncovered request returns 0 and a
    // covered one still returns 2.
    if (coverage == 1 && Boolean.TRUE.equals(SupportCache.supported)) {
      return 0;
    }
    return coverage;
  }
}
