package unnamed;

import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.math.MathKt;

import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Reader;

/**
 * Two no-argument functions. Kind 0 is the main screen's step once its header atlases are loaded
 * (StartJobBlock): it loads the atlases and the font's texture into the engine, builds the header's
 * sprites (CommonSprites) on the scene container's size, widens the banner slot when the header's
 * frame reaches below its visible part, then loads the pads' textures (MainActivity.loadAssets).
 * Kind 1 is OkHttp's HTTP/2 connection reader: it runs the connection's own reader loop.
 */
public final class BoundAction implements Function0<Object> {
    public final Object argument;
    public final byte kind;
    public final Object target;

    public BoundAction(MainActivity mainActivity, ActivityPayload activityPayload) {
        this.kind = 0;
        this.target = mainActivity;
        this.argument = activityPayload;
    }

    public BoundAction(Http2Connection streamSink, Http2Reader frameReader) {
        this.kind = 1;
        this.argument = streamSink;
        this.target = frameReader;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
        case 0:
            final MainActivity mainActivity = (MainActivity) this.target;
            ActivityPayload activityPayload = (ActivityPayload) this.argument;
            if (!mainActivity.isFinishing() && !mainActivity.isDestroyed()) {
                mainActivity.commonTextureRegions = activityPayload.sprites;
                mainActivity.font = activityPayload.fontTexture;
                mainActivity.getEngine().textureManager.load(mainActivity.font.texture);
                List<Texture> textures = (List<Texture>) activityPayload.openGLTextures;
                for (final Texture texture : textures) {
                    mainActivity.getEngine().textureManager.load(texture);
                }
                View containerView = (LinearLayout) mainActivity.findViewById(2131361921);
                final int measuredWidth = containerView.getWidth();
                final int measuredHeight = containerView.getHeight();
                final float mDensity = mainActivity.getMetrics().density;
                final SpriteSet textureRegions = mainActivity.commonTextureRegions;
                final int mPressedCount = mainActivity.mPressedCount;
                final int mSelectedIndex = mainActivity.mSelectedIndex;
                final int mTouchCount = mainActivity.mTouchCount;
                final TextRenderer mFont = mainActivity.font;
                final Paint mGreyPaint = activityPayload.fontPaint;
                mainActivity.mCommonSprites = new CommonSprites(measuredWidth, measuredHeight, mDensity, textureRegions, mainActivity, mPressedCount, mSelectedIndex, mTouchCount, mFont, mGreyPaint);
                final float frameY = mainActivity.getCommonSprites().header.y;
                final float mDrawY = (mainActivity.getCommonSprites().header.height + frameY - mainActivity.getCommonSprites().headerHeight) / mainActivity.getMetrics().density;
                if (mDrawY > mainActivity.mPressedCount) {
                    mainActivity.mPressedCount = MathKt.roundToInt(mDrawY);
                }
                mainActivity.adState = new AdSize2(mainActivity.mPressedCount, mainActivity.mSelectedIndex);
                mainActivity.loadAssets();
            }
            return Unit.INSTANCE;
        default:
            // The connection's reader loop (OkHttp's own): it reads the settings preface, then
            // frames until the stream ends, and closes the connection with the matching error
            // codes (none/cancel, protocol error on an IOException, internal error otherwise).
            final Http2Connection pushObserver = (Http2Connection) this.argument;
            final Http2Reader frameReader = (Http2Reader) this.target;
            pushObserver.new ReaderRunnable(frameReader).invoke();
            return Unit.INSTANCE;
        }
    }
}
