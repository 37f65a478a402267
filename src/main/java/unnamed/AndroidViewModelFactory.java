/*
 * Builds view models that need an Application, taking it from the constructor or, failing that,
 * from the creation extras. Construction goes through reflection on a public constructor taking
 * Application. Classes that are not AndroidViewModel subtypes are passed to
 * Preconditions2.unsupportedModel.
 */
package unnamed;

import android.app.Application;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class AndroidViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public static AndroidViewModelFactory instance = null;
    public static final CreationExtras.Key applicationKey = ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY;
    public final Application application;

    public AndroidViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    public final ViewModel create(Class cls) {
        Application application = this.application;
        if (application != null) {
            return createWithApplication(cls, application);
        }
        // Only a factory built with a non-null application can serve this extras-free path.
        throw new UnsupportedOperationException("AndroidViewModelFactory constructed with empty constructor works only with create(modelClass: Class<T>, extras: CreationExtras).");
    }

    @Override
    public final ViewModel create(Class cls, CreationExtras creationExtras) {
        // An application given to the constructor always wins over one in the extras.
        if (this.application != null) {
            return create(cls);
        }
        CreationExtras.Key key = applicationKey;
        Application application = (Application) creationExtras.get(key);
        if (application != null) {
            return createWithApplication(cls, application);
        }
        // Reaching here means no application was found; ContinuationBase subtypes cannot be built
        // without one, so this fails instead of falling back.
        if (AndroidViewModel.class.isAssignableFrom(cls)) {
            Preconditions.fail("CreationExtras must have an application by `APPLICATION_KEY`");
            return null;
        }
        return Preconditions2.unsupportedModel(cls);
    }

    public final ViewModel createWithApplication(Class cls, Application application) {
        if (AndroidViewModel.class.isAssignableFrom(cls)) {
            try {
                // getConstructor finds only a public constructor whose single parameter is
                // Application.
                Constructor declaredConstructor = cls.getConstructor(Application.class);
                ViewModel newInstance = (ViewModel) declaredConstructor.newInstance(application);
                newInstance.getClass();
                return newInstance;
            } catch (NoSuchMethodException e) {
                // Each reflection failure is reported with the class and its cause, and null is
                // then returned as the result.
                Preconditions.reportError("Cannot create an instance of ", cls, e);
                return null;
            } catch (IllegalAccessException e2) {
                Preconditions.reportError("Cannot create an instance of ", cls, e2);
                return null;
            } catch (InstantiationException e3) {
                Preconditions.reportError("Cannot create an instance of ", cls, e3);
                return null;
            } catch (InvocationTargetException e4) {
                Preconditions.reportError("Cannot create an instance of ", cls, e4);
                return null;
            }
        }
        return Preconditions2.unsupportedModel(cls);
    }
}
