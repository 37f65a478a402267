/*
 * Serializes object arrays by building them in an ArrayList. insertAt and collectionSize work on
 * that list, while collectionIterator and arraySize read an existing Object[]. toResultArray turns
 * the finished list into an array whose runtime element type comes from elementClass.
 */
package unnamed;

import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.reflect.KClass;
import kotlinx.serialization.internal.ArrayClassDesc;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Iterator;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ArrayListSerializer extends CollectionSerializer {
    @Override
    public final SerialDescriptor getDescriptor(){ return this.descriptor;}

    @Override
    public final void insertAt(int index, Object builder, Object element) {
        var list = (ArrayList)builder;
          list.add(index, element);
    }

    @Override
    public final int collectionSize(Object builder) { return ((ArrayList)builder).size(); }

    @Override
    public final Iterator collectionIterator(Object array) {
        return ArrayIteratorKt.iterator((Object[])array);
    }

    @Override
    public final int arraySize(Object array) { return ((Object[])array).length; }

    @Override
    public final Object toResultArray(Object builder) {
        var list = (ArrayList)builder;
        KClass elementClass = this.elementClass;
        // Because the new array matches the list's size, toArray fills and returns it, and the
        // result keeps the element type; an element of another type throws ArrayStoreException.
        Object array = Array.newInstance(ClassRefs.toJavaClass(elementClass), list.size());
        Object[] result = list.toArray((Object[])array);
        return result;
    }

    public KClass elementClass;
    public ArrayClassDesc descriptor;

    public ArrayListSerializer(KSerializer serializer) {
        super(serializer);
    }
}
