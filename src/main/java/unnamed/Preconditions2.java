/*
 * Static entry points into Kotlin collection helpers (list builders, listOf, listOfNotNull, index
 * checks of AbstractList, throwIndexOverflow), a null check, Compose's DelegatableNode.requireView
 * and lifecycle's NewInstanceFactory, under the name the callers use.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

import android.view.View;
import androidx.compose.ui.node.DelegatableNode;
import androidx.compose.ui.node.DelegatableNode_androidKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import kotlin.collections.AbstractList;
import kotlin.collections.CollectionsKt;

public final class Preconditions2 {
    private Preconditions2() {
    }

    public static <E> List<E> createListBuilder() {
        return CollectionsKt.createListBuilder();
    }

    public static <E> List<E> newList() {
        return CollectionsKt.createListBuilder();
    }

    public static <E> List<E> build(List<E> builder) {
        return CollectionsKt.build(builder);
    }

    public static <E> List<E> buildList(List<E> builder) {
        return CollectionsKt.build(builder);
    }

    public static void checkFromToIndex(int fromIndex, int toIndex, int size) {
        AbstractList.Companion.checkRangeIndexes$kotlin_stdlib(fromIndex, toIndex, size);
    }

    public static void checkIndex(int index, int size) {
        AbstractList.Companion.checkElementIndex$kotlin_stdlib(index, size);
    }

    public static <T> T checkNotNull(T value) {
        return Objects.requireNonNull(value);
    }

    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> List<T> listOfNotNull(T element) {
        return CollectionsKt.listOfNotNull(element);
    }

    public static View requireView(DelegatableNode node) {
        return DelegatableNode_androidKt.requireView(node);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    /** lifecycle's NewInstanceFactory: a view model made through its no-argument constructor. */
    public static ViewModel unsupportedModel(Class modelClass) {
        return ViewModelProvider.NewInstanceFactory.Companion.getInstance().create(modelClass);
    }

    /** The app's string with the given id (the application's resources). */
    public static String getString(int id) {
        return com.raldevex.mailctrl.MailCtrlApp.instance.getString(id);
    }

    /** The app's string with the given id, as the text a toast shows. */
    public static String text(int id) {
        return com.raldevex.mailctrl.MailCtrlApp.instance.getString(id);
    }

    /** The app's string with the given id (AccountConnector's error_no_account). */
    public static String resolveString(int id) {
        return com.raldevex.mailctrl.MailCtrlApp.instance.getString(id);
    }

    /**
     * What identifies an account's connection: its user name, host and port together; a cached
     * session whose fingerprint differs was opened for other settings.
     */
    public static java.util.List<Object> fingerprint(String username, String host, int port) {
        return java.util.Arrays.asList(username, host, port);
    }
}
