// Stand-in for a Facebook SDK internal (codeless screenshot timer task; the SDK is not served and
// never started): it takes no screenshot.
package unnamed;

import java.util.TimerTask;

public class IndexingTask extends TimerTask {
    @Override
    public void run() {
    }
}
