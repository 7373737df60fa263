/*
 * Runnable that later makes one of two static StyleCpt calls, v or w, with the same component,
 * base config and style model.
 */
package unnamed;

import com.mbridge.msdk.config.component.style.StyleCpt;

public final class StyleTask implements Runnable {
    public final byte kind;
    public final StyleCpt styleCpt;
    public final com.mbridge.msdk.config.component.base.b baseConfig;
    public final com.mbridge.msdk.config.component.style.model.b styleModel;

    /**
     * Argument order selects the call: base config before style model gives kind 0, which runs v.
     */
    public StyleTask(StyleCpt styleCpt, com.mbridge.msdk.config.component.base.b baseConfig, com.mbridge.msdk.config.component.style.model.b styleModel) {
        this.kind = 0;
        this.styleCpt = styleCpt;
        this.baseConfig = baseConfig;
        this.styleModel = styleModel;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                StyleCpt.v(this.styleCpt, this.baseConfig, this.styleModel);
                return;
            default:
                StyleCpt.w(this.styleCpt, this.baseConfig, this.styleModel);
                return;
        }
    }

    /**
     * Style model before base config gives kind 1, so new StyleTask(cpt, model, config) runs w.
     */
    public StyleTask(StyleCpt styleCpt, com.mbridge.msdk.config.component.style.model.b styleModel, com.mbridge.msdk.config.component.base.b baseConfig) {
        this.kind = 1;
        this.styleCpt = styleCpt;
        this.styleModel = styleModel;
        this.baseConfig = baseConfig;
    }
}
