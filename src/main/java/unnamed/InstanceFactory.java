/*
 * Creates the ViewModels of an InstanceStore. Like lifecycle's ViewModelProvider.Factory, each
 * entry point falls back to the simpler one: by type ref, by class with extras, by class alone;
 * a factory that implements none of them refuses.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

public interface InstanceFactory {
    default ScopedInstance createForType(TypeRef type, CreationExtras extras) {
        return createWithExtras(type.javaType(), extras);
    }

    default ScopedInstance createWithExtras(Class type, CreationExtras extras) {
        return createPlain(type);
    }

    default ScopedInstance createPlain(Class type) {
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }
}
