package unnamed;

import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import java.io.IOException;
import java.util.List;

public final class BoundAction implements NoArgFunction {
    public final Object argument;
    public final byte kind;
    public final Object target;

    public BoundAction(MainActivity mainActivity, ActivityPayload activityPayload) {
        this.kind = 0;
        this.target = mainActivity;
        this.argument = activityPayload;
    }

    public BoundAction(StreamSink streamSink, FrameReader frameReader) {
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
                mainActivity.commonTextureRegions = activityPayload.textureRegions;
                mainActivity.font = activityPayload.font;
                mainActivity.getEngine().fontManager.load(mainActivity.font);
                List<Texture> textures = (List<Texture>) activityPayload.textures;
                for (final Texture texture : textures) {
                    mainActivity.getEngine().textureManager.loadTexture(texture);
                }
                View containerView = (LinearLayout) mainActivity.findViewById(2131361921);
                final int measuredWidth = containerView.getWidth();
                final int measuredHeight = containerView.getHeight();
                final float mDensity = mainActivity.getDisplayMetrics().density;
                final TextureRegions textureRegions = mainActivity.commonTextureRegions;
                final int mPressedCount = mainActivity.mPressedCount;
                final int mSelectedIndex = mainActivity.mSelectedIndex;
                final int mTouchCount = mainActivity.mTouchCount;
                final GameFont mFont = mainActivity.font;
                final Paint mGreyPaint = activityPayload.paint;
                mainActivity.mCommonSprites = new CommonSprites(measuredWidth, measuredHeight, mDensity, textureRegions, mainActivity, mPressedCount, mSelectedIndex, mTouchCount, mFont, mGreyPaint);
                final float frameY = mainActivity.getCommonSprites().getFrame().y;
                final float mDrawY = (mainActivity.getCommonSprites().getFrame().height + frameY - mainActivity.getCommonSprites().visibleHeight) / mainActivity.getDisplayMetrics().density;
                if (mDrawY > mainActivity.mPressedCount) {
                    mainActivity.mPressedCount = MathKt.roundToInt(mDrawY);
                }
                mainActivity.mAdController = new AdSize2(mainActivity.mPressedCount, mainActivity.mSelectedIndex);
                mainActivity.loadAssets();
            }
            return Unit.INSTANCE;
        default:
            final StreamSink pushObserver = (StreamSink) this.argument;
            final FrameReader frameReader = (FrameReader) this.target;
            try {
                if (!frameReader.nextFrame(true, this)) {
                    throw new IOException("Required SETTINGS preface not received");
                }
                do {}
                while (frameReader.nextFrame(false, this));
            }
            catch (IOException ex) {
                pushObserver.close(2, 2, ex);
                IoUtils.closeQuietly(frameReader);
                return Unit.INSTANCE;
            }
            catch (Throwable ex) {
                pushObserver.close(3, 3, null);
                IoUtils.closeQuietly(frameReader);
                throw ex;
            }
            pushObserver.close(1, 9, null);
            IoUtils.closeQuietly(frameReader);
            return Unit.INSTANCE;
        }
    }
}
