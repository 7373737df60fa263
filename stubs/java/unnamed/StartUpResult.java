// Stand-in for androidx.webkit's start-up result (the served webkit 1.15.0 builds its own inside a
// package-private adapter): the blocking and the asynchronous start-up locations, and the times
// the WebView reports. It is handed on as a load result.
package unnamed;

import androidx.webkit.StartUpLocation;
import androidx.webkit.WebViewStartUpResult;

import java.util.List;

import org.chromium.support_lib_boundary.WebViewStartUpResultBoundaryInterface;

public final class StartUpResult implements WebViewStartUpResult, LoadResult {
    public final List blockingLocations;
    public final List asyncLocations;
    public final WebViewStartUpResultBoundaryInterface boundary;
    public final byte kind;

    public StartUpResult(List blockingLocations, List asyncLocations, WebViewStartUpResultBoundaryInterface boundary, byte kind) {
        this.blockingLocations = blockingLocations;
        this.asyncLocations = asyncLocations;
        this.boundary = boundary;
        this.kind = kind;
    }

    @Override
    public Long getTotalTimeInUiThreadMillis() {
        return this.boundary.getTotalTimeInUiThreadMillis();
    }

    @Override
    public Long getMaxTimePerTaskInUiThreadMillis() {
        return this.boundary.getMaxTimePerTaskInUiThreadMillis();
    }

    @Override
    public List<StartUpLocation> getUiThreadBlockingStartUpLocations() {
        return this.blockingLocations;
    }

    @Override
    public List<StartUpLocation> getNonUiThreadBlockingStartUpLocations() {
        return this.asyncLocations;
    }
}
