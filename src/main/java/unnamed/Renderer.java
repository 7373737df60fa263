package unnamed;

import android.view.View;

/**
 * A renderer of the engine: it draws the engine's frames on its view and drives the engine's
 * updates while resumed.
 */
public interface Renderer {
    void setRenderer(Engine engine);

    void resume();

    void pause();

    View getView();
}
