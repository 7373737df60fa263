package unnamed;

import android.app.Service;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.icu.text.NumberFormat;
import android.icu.util.Currency;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.mediacodec.DefaultMediaCodecAdapterFactory;
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter;
import androidx.media3.exoplayer.mediacodec.SynchronousMediaCodecAdapter;

import com.bumptech.glide.load.model.DirectResourceLoader;
import com.bumptech.glide.load.model.MediaStoreFileLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceUriLoader;
import com.bumptech.glide.load.model.stream.MediaStoreImageThumbLoader;
import com.bumptech.glide.load.model.stream.MediaStoreVideoThumbLoader;
import com.bumptech.glide.util.GlideSuppliers;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.playcore_hsdp.zzg;
import com.google.android.play.core.hsdp.service.HsdpDeepLinkServiceFactory;
import com.ralvaria.kolb_general.premiumversion.PremiumVersionActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.GlobalScope;

import com.google.gson.Gson;

/**
 * One adapter for many factory interfaces; the byte type picks which variant createLoader builds,
 * and each constructor fixes it. Library roles by their served API: a lifecycle ViewModel
 * factory, media3's default MediaCodec adapter factory, Glide model-loader factories (build) and
 * its ConnectivityManager supplier (get), emoji2's background metadata loader (load), datatransport's
 * runtime component (buildComponent), Play Core's deep-link service (zza). The app's own: the
 * paywall's price display and offer dialog (type 15), the ad click.
 */
public final class ServiceContextAdapter implements ViewModelProvider.Factory, AdClickListener, MessageReceiver, MediaCodecAdapter.Factory, ModelLoaderFactory, EmojiCompat.MetadataRepoLoader, GlideSuppliers.GlideSupplier, zzg {
    public final byte type;
    public Context context;

    /**
     * Keeps the application context rather than the service, so the adapter does not hold the
     * service itself.
     */
    public ServiceContextAdapter(Service service) {
        this.type = (byte)17;
        Context context = service.getApplicationContext();
        Preconditions.checkNotNull(context);
        this.context = context;
    }

    @Override
    public final void accept(final String message) {
        message.getClass();
    }

    @Override
    public final void load(final EmojiCompat.MetadataRepoLoaderCallback request) {
        // A single worker thread that may shrink to zero: core size 0, max 1, idle threads exit
        // after 15 seconds.
        // emoji2's background thread factory (package-private there): named threads, priority set
        // to Process.THREAD_PRIORITY_BACKGROUND's value 10, as emoji2 does.
        final ThreadFactory threadFactory = runnable -> {
            final Thread thread = new Thread(runnable, "EmojiCompatInitializer");
            thread.setPriority(10);
            return thread;
        };
        final ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>(), threadFactory);
        // Lets the thread end once idle, so the pool leaves no thread behind after the one task.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        threadPoolExecutor.execute(new TaskRunnable(this, request, threadPoolExecutor, (byte)10));
    }

    @Override
    public final Object get() {
        return (ConnectivityManager) this.context.getSystemService("connectivity");
    }

    @Override
    public final ViewModel create(final Class clazz) {
        if (clazz.isAssignableFrom(AppViewModel.class)) {
            final AppViewModel viewModel = new AppViewModel();
            // The dump inlined Gson's default constructor here (excluder, field naming, factory
            // lists, policies), its result unused: the served Gson's own constructor.
            new Gson();
            return viewModel;
        }
        // Any class not assignable from AppViewModel fails here; the null return follows the fail
        // call.
        Checks2.fail("Unknown ViewModel class");
        return null;
    }

    @Override
    public final MediaCodecAdapter createAdapter(final MediaCodecAdapter.Configuration configuration) throws IOException {
        final int sdkInt = Util.SDK_INT;
        // Async adapter on API 31 and up, or on API 28 to 30 when the device reports the tv_screen
        // feature; otherwise the shared adapter below.
        asyncCheck: {
            if (sdkInt >= 23) {
                if (sdkInt < 31) {
                    final Context context = this.context;
                    // Below 28, or without the feature, leave the block and use the synchronous
                    // path.
                    if (sdkInt < 28 || !context.getPackageManager().hasSystemFeature("com.amazon.hardware.tv_screen")) {
                        break asyncCheck;
                    }
                }
                // media3's asynchronous adapter factory is package-private: the served default
                // factory, forced asynchronous, reads the track type from the format's MIME type,
                // logs "Creating an asynchronous MediaCodec adapter for track type ..." under
                // DMCodecAdapterFactory and builds the same adapter.
                return new DefaultMediaCodecAdapterFactory(this.context).forceEnableAsynchronous().createAdapter(configuration);
            }
        }
        return new SynchronousMediaCodecAdapter.Factory().createAdapter(configuration);
    }

    /**
     * Requires a context; the instance built from a byte type alone has none and throws here.
     * The dump inlined datatransport's generated runtime component builder here (its providers,
     * event store, scheduler and uploader wiring; package-private in the served datatransport):
     * TransportRuntime.initialize builds that same component from the context and keeps it.
     */
    public final void buildComponent() {
        final Context context = this.context;
        if (context != null) {
            TransportRuntime.initialize(context);
            return;
        }
        throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
    }

    public final void showPrice(final String title, final long priceMicros, final TextView priceView, final TextView titleView, final TextView labelView, final TextView discountView, final Long originalPriceMicros) {
        final Context context = this.context;
        context.getString(2131952302);
        final String label = context.getResources().getString(2131952303);
        label.getClass();
        final NumberFormat currencyInstance = NumberFormat.getCurrencyInstance();
        currencyInstance.setCurrency(Currency.getInstance(PremiumVersionActivity.currencySymbol));
        // Prices arrive in micros: 4990000 becomes 4.99 before formatting.
        final String format = currencyInstance.format(priceMicros / 1000000.0f);
        format.getClass();
        currencyInstance.format(0.0f).getClass();
        if (labelView != null) {
            labelView.setText(label);
        }
        if (titleView != null) {
            titleView.setText(title);
        }
        if (discountView != null && originalPriceMicros != null) {
            // Percent saved, truncated toward zero: original 10.0 and price 7.5 give 25% OFF.
            discountView.setText((int)((originalPriceMicros / 1000000.0f - priceMicros / 1000000.0f) / (originalPriceMicros / 1000000.0f) * 100.0f) + "% OFF");
        }
        if (priceView != null) {
            priceView.setText(format + '/' + context.getString(2131952302));
        }
    }

    public final void postPriceNotification(final String title, final long priceMicros, final String secondTitle, final long secondPriceMicros, final Integer position, final Supplier firstCallback, final Supplier secondCallback) {
        title.getClass();
        secondTitle.getClass();
        // The dialog task runs on the main thread, since views must be touched there.
        new Handler(Looper.getMainLooper()).post(new ModalDialogTask(this, position, title, priceMicros, secondTitle, secondPriceMicros, firstCallback, secondCallback));
    }

    @Override
    public final void onAdClicked() {
        AppUtils.launchWithDefaults(GlobalScope.INSTANCE, null, null, new AdClickAction(this.context, null, (byte)0), 3);
    }

    @Override
    public final ModelLoader build(final MultiModelLoaderFactory cacheCallback) {
        // Glide's model-loader factories: types 4 to 6 are the direct resource-id loaders (stream,
        // asset file descriptor, drawable), 9 to 11 the media-store loaders (image thumbnail,
        // video thumbnail, file), 12 the resource-Uri loader over asset file descriptors and
        // others over InputStream.
        switch (this.type) {
            case 4: {
                return DirectResourceLoader.inputStreamFactory(this.context).build(cacheCallback);
            }
            case 5: {
                return DirectResourceLoader.assetFileDescriptorFactory(this.context).build(cacheCallback);
            }
            case 6: {
                return DirectResourceLoader.drawableFactory(this.context).build(cacheCallback);
            }
            case 9: {
                return new MediaStoreImageThumbLoader.Factory(this.context).build(cacheCallback);
            }
            case 10: {
                return new MediaStoreVideoThumbLoader.Factory(this.context).build(cacheCallback);
            }
            case 11: {
                return new MediaStoreFileLoader.Factory(this.context).build(cacheCallback);
            }
            case 12: {
                return ResourceUriLoader.newAssetFileDescriptorFactory(this.context).build(cacheCallback);
            }
            default: {
                return ResourceUriLoader.newStreamFactory(this.context).build(cacheCallback);
            }
        }
    }

    @Override
    public final void teardown() {
        // Nothing to release.
    }

    @Override
    public final Object zza() {
        return HsdpDeepLinkServiceFactory.lambda$createInternal$1(this.context);
    }

    public ServiceContextAdapter(final Context context, final byte type) {
        this.type = type;
        this.context = context;
    }

    public ServiceContextAdapter(final byte type) {
        this.type = type;
    }

    /**
     * Type 7 stores the application context of the given context.
     */
    public ServiceContextAdapter(final Context context) {
        this.type = (byte)7;
        this.context = context.getApplicationContext();
    }
}
