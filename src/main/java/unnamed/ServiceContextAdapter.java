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

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.playcore_hsdp.zzg;
import com.google.android.play.core.hsdp.service.HsdpDeepLinkServiceFactory;
import com.ralvaria.kolb_general.premiumversion.PremiumVersionActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * One adapter for many factory interfaces; the byte type picks which variant createLoader builds,
 * and each constructor fixes it.
 */
public final class ServiceContextAdapter implements ViewModelFactory, AdClickListener, MessageReceiver, CodecAdapterFactory, DataLoaderFactory, EventHandler, ResultConsumer, zzg {
    public final byte type;
    public Context context;

    /**
     * Keeps the application context rather than the service, so the adapter does not hold the
     * service itself.
     */
    public ServiceContextAdapter(Service service) {
        this.type = (byte)17;
        Context context = service.getApplicationContext();
        Preconditions.h(context);
        this.context = context;
    }

    @Override
    public final void accept(final String message) {
        message.getClass();
    }

    @Override
    public final void handle(final ActivityViewFinder request) {
        // A single worker thread that may shrink to zero: core size 0, max 1, idle threads exit
        // after 15 seconds.
        final CacheCallbackFactory threadFactory = new CacheCallbackFactory("EmojiCompatInitializer", (byte)0);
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
    public final ViewModelBase create(final Class clazz) {
        if (clazz.isAssignableFrom(AppViewModel.class)) {
            final AppViewModel viewModel = new AppViewModel();
            final ConfigDefaults defaults = ConfigDefaults.INSTANCE;
            new ConfigWrapper(defaults);
            final SerializerConfig config = SerializerConfig.DEFAULT;
            final ConfigStrategy strategy = config.strategy;
            final HashMap overrides = config.overrides;
            final HashMap overridesCopy = new HashMap<>(overrides);
            SerializerConfig.copyOf(config.factories);
            SerializerConfig.copyOf(config.hierarchyFactories);
            final List extraFactories = SerializerConfig.copyOf(config.extraFactories);
            // With config equal to DEFAULT this branch is never taken; only the else path runs
            // here.
            if (config != SerializerConfig.DEFAULT) {
                final Scene scene = new Scene(overridesCopy, extraFactories, false, (byte)14);
                config.register(scene, new SceneAdapter(scene));
            }
            else {
                final ConfigPolicy firstPolicy = SerializerConfig.DEFAULT_POLICY;
                final ConfigPolicy secondPolicy = SerializerConfig.DEFAULT_POLICY;
                final ConfigPolicy thirdPolicy = SerializerConfig.DEFAULT_POLICY;
            }
            return viewModel;
        }
        // Any class not assignable from AppViewModel fails here; the null return follows the fail
        // call.
        Checks2.fail("Unknown ViewModel class");
        return null;
    }

    @Override
    public final CodecAdapter createAdapter(final CodecConfiguration configuration) throws IOException {
        final int sdkInt = MathUtil.SDK_INT;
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
                final int trackType = TrackTypes.fromMimeType(configuration.format.mimeType);
                ForwardingFuture.debug("DMCodecAdapterFactory", "Creating an asynchronous MediaCodec adapter for track type ".concat(MathUtil.trackTypeName(trackType)));
                return new AsyncCodecAdapterFactory(trackType).createAdapter(configuration);
            }
        }
        return new SharedSdkHelper((byte)19).createAdapter(configuration);
    }

    /**
     * Requires a context; the instance built from a byte type alone has none and throws here.
     */
    public final CloseableHolder buildComponent() {
        final Context context = this.context;
        if (context != null) {
            final CloseableHolder closeableHolder = new CloseableHolder();
            closeableHolder.primarySource = Providers.cached(DefaultSource.INSTANCE);
            final TimerHandle timerHandle = new TimerHandle(context, (byte)4);
            closeableHolder.resource = timerHandle;
            final SourceBinding binding = new SourceBinding(timerHandle, (byte)0);
            closeableHolder.secondarySource = Providers.cached(new PairSource(timerHandle, binding, (byte)5));
            closeableHolder.handle = new SourceBinding(closeableHolder.resource, (byte)2);
            // Sources wrapped by Providers.cached are shared, so closeableProvider is reused for
            // several engine slots.
            final Source cachedSource = Providers.cached(new SourceBinding(closeableHolder.resource, (byte)1));
            final Source closeableProvider = Providers.cached(new CombinedSource(closeableHolder.handle, cachedSource, (byte)12));
            closeableHolder.closeableProvider = closeableProvider;
            final PedalStore pedalStore = new PedalStore(closeableHolder.resource, closeableProvider, new ConstantSource((byte)18), (byte)21);
            final EngineOptions engineOptions = new EngineOptions(closeableHolder.primarySource, closeableHolder.secondarySource, pedalStore, closeableProvider, closeableProvider, (byte)4);
            final ComponentSource componentSource = new ComponentSource();
            componentSource.resource = closeableHolder.resource;
            componentSource.secondarySource = closeableHolder.secondarySource;
            componentSource.closeableProvider = closeableProvider;
            componentSource.store = pedalStore;
            componentSource.primarySource = closeableHolder.primarySource;
            componentSource.auxProvider = closeableProvider;
            componentSource.backupProvider = closeableProvider;
            closeableHolder.tertiarySource = Providers.cached(new RuntimeSource(engineOptions, componentSource, new SchedulerSource(closeableHolder.primarySource, closeableProvider, pedalStore, closeableProvider), (byte)1));
            return closeableHolder;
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
        AppUtils.launchWithDefaults$default(AppScope.DEFAULT, null, null, new AdClickAction(this.context, null, (byte)0), 3);
    }

    @Override
    public final DataLoader createLoader(final CacheCallback cacheCallback) {
        // Types 4 to 6 pass this adapter as the loader's second argument; 12 asks the callback for
        // an AssetFileDescriptor source and others for InputStream.
        switch (this.type) {
            case 4: {
                return new ResourceLoader(this.context, this);
            }
            case 5: {
                return new ResourceLoader(this.context, this);
            }
            case 6: {
                return new ResourceLoader(this.context, this);
            }
            case 9: {
                return new ContextLoader(this.context, (byte)0);
            }
            case 10: {
                return new ContextLoader(this.context, (byte)1);
            }
            case 11: {
                return new ContextLoader(this.context, (byte)2);
            }
            case 12: {
                return new ResourceLoader(this.context, cacheCallback.build(Integer.class, AssetFileDescriptor.class));
            }
            default: {
                return new ResourceLoader(this.context, cacheCallback.build(Integer.class, InputStream.class));
            }
        }
    }

    @Override
    public final Object zza() {
        return HsdpDeepLinkServiceFactory._lambda$createInternal$1(this.context);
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
