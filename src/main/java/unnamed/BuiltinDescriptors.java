/*
 * Recognises serializer descriptors of the unsigned integer types. A descriptor qualifies only
 * when its f() call returns true and it is one of the UInt, ULong, UByte or UShort descriptors.
 */
package unnamed;

import java.util.Set;

import kotlinx.serialization.descriptors.SerialDescriptor;

public abstract class BuiltinDescriptors {

    public static final boolean isBuiltinDescriptor(SerialDescriptor serialDescriptor) {
        return serialDescriptor.isInline() && builtinDescriptors.contains(serialDescriptor);
    }

    public static final Set builtinDescriptors = ArrayUtils.toSet(new SerialDescriptor[]{UIntSerializer.descriptor, ULongSerializer.descriptor, UByteSerializer.descriptor, UShortSerializer.descriptor});

}
