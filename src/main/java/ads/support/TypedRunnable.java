/*
 * Runs one of two jobs selected by type: type 0 forwards a dispatch request's data to the shared
 * dispatcher, and any other type shows or loads a consent form for an activity. On the consent
 * path, if the activity's components already report a ready state the callback completes at once
 * with a null result. Otherwise the form loader's pending config feeds a component graph, a
 * presenter is wired in through a delegate provider, and the presenter is asked to load, reporting
 * to a paired success task or an indexed failure callback.
 */
package ads.support;

import android.app.Activity;

import java.util.concurrent.atomic.AtomicBoolean;

import callbacks.IndexedCallback;
import components.ComponentBuilder;
import consent.ConsentCallback;
import consent.ConsentHelper;
import consent.ConsentTask;
import internal.PairedTask;
import internal.PresenterProvider;
import messaging.Components;
import messaging.DelegateProvider;
import messaging.Environment;
import messaging.FormComponent;
import messaging.FormConfig;
import messaging.FormException;
import messaging.FormFactory;
import messaging.FormLoader;
import messaging.FormPresenter;
import messaging.FormTaskProvider;
import messaging.InstanceProvider;
import messaging.Provider;
import messaging.Providers;
import messaging.Threads;
import plugin.ResultHandler;
import providers.IndexedProvider;
import services.AlignLeftListener;

public final class TypedRunnable implements Runnable {
    public final Object arg;
    public final int type;

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                DispatchRequest listener = (DispatchRequest) this.arg;
                // getClass throws a NullPointerException for a null request before the dispatcher
                // is touched.
                listener.getClass();
                AlignLeftListener app = AlignLeftListener.INSTANCE;
                app.dispatcher.dispatch(listener.data);
                return;
            default:
                ConsentTask task = (ConsentTask) this.arg;
                Activity activity = (Activity) task.activity;
                ResultHandler callback = (ResultHandler) task.handler;
                AtomicBoolean ready = (AtomicBoolean) task.done;
                ConsentHelper.Listener form = (ConsentHelper.Listener) task.listener;
                ConsentCallback consentCallback = new ConsentCallback(activity, form, callback, ready);
                // A ready state skips loading entirely and the callback receives null as its
                // result.
                if (Components.from(activity).state().isReady()) {
                    consentCallback.onResult(null);
                } else {
                    FormLoader loader = Components.from(activity).formLoader();
                    Threads.checkMainThread();
                    PairedTask onLoaded = new PairedTask(activity, consentCallback, 9);
                    IndexedCallback onFailure = new IndexedCallback(17, consentCallback);
                    loader.getClass();
                    Threads.checkMainThread();
                    FormConfig config = (FormConfig) loader.pendingConfig.get();
                    // No pending config means no form can be built; the failure callback receives
                    // a FormException with code 3 converted to an error, and nothing is loaded.
                    if (config == null) {
                        onFailure.onError(new FormException("No available form can be built.", 3).toError());
                    } else {
                        // builds the form component graph for this config and loads the form
                        ComponentBuilder builder = (ComponentBuilder) loader.builderFactory.newBuilder();
                        builder.config = config;
                        FormComponent component = (FormComponent) builder.component;
                        InstanceProvider appProvider = component.appProvider;
                        // The same cachedProvider instance is passed to the factory, the task
                        // provider and the presenter provider, so all three draw from one source.
                        Provider cachedProvider = Providers.cached(new IndexedProvider(16, appProvider));
                        InstanceProvider configProvider = new InstanceProvider(config);
                        // Created empty and handed to the factory before the presenter provider
                        // exists, so the factory can refer to a presenter that is built
                        // afterwards; it is filled in below.
                        DelegateProvider delegate = new DelegateProvider();
                        InstanceProvider appProvider2 = component.appProvider;
                        Provider requestProvider = component.requestProvider;
                        Environment environment = component.environment;
                        Provider handlerProvider = component.handlerProvider;
                        FormFactory factory = new FormFactory(appProvider2, cachedProvider, requestProvider, environment, delegate, handlerProvider);
                        FormTaskProvider taskProvider = new FormTaskProvider(cachedProvider, factory);
                        Provider stateProvider = component.stateProvider;
                        Provider presenterProvider = Providers.cached(new PresenterProvider(appProvider2, stateProvider, cachedProvider, handlerProvider, configProvider, taskProvider));
                        // The delegate may be assigned only once and a non-null value here throws
                        // IllegalStateException; since it was just created, the check passes on
                        // this path.
                        if (delegate.delegate != null) {
                            throw new IllegalStateException();
                        }
                        // The presenter is read from the delegate only after this assignment, and
                        // its load reports to onLoaded on success or onFailure on error.
                        delegate.delegate = presenterProvider;
                        ((FormPresenter) delegate.get()).load(onLoaded, onFailure);
                    }
                }
                return;
        }
    }

    /**
     * Type 0 expects a DispatchRequest as arg; any other type expects a ConsentTask.
     */
    public TypedRunnable(int type, Object arg) {
        this.type = type;
        this.arg = arg;
    }
}
