/*
 * Points a MediaMetadataRetriever at a MediaDataSource, an overload the platform offers from API
 * 23.
 */
package unnamed;

import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;

public abstract class MediaRetrieverCompat {
   public static void setDataSource(MediaMetadataRetriever retriever, MediaDataSource dataSource) {
      retriever.setDataSource(dataSource);
   }
}
