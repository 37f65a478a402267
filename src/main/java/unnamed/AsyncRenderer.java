/*
 * Starts background text measurement when three conditions hold: the composition provides an
 * Executor through LocalExecutor, the text length is within range, and the device has enough
 * processors. The processor check is cached in a static field shared by all callers. Text, style,
 * layout direction, density, font resolver, placeholders and the enabled flag are captured into a
 * BackgroundTask before it is submitted.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * Measures text ahead of time on an executor that the composition provides.
 */
public abstract class AsyncRenderer {

    public static final StaticProvidableCompositionLocal LocalExecutor;
    /**
     * Null until shouldRunConcurrently first computes it.
     */
    public static Boolean multiThreadingEnabled;

    static {
        // The default value of LocalExecutor comes from FactoryLambda kind 27.
        FactoryLambda factory = new FactoryLambda((byte) 27);
        LocalExecutor = new StaticProvidableCompositionLocal(factory);
    }

    /**
     * Hands the text to the executor from the composition when there is one and the text
     * length suits concurrent measuring.
     */
    public static final void scheduleOnExecutor(
            AnnotatedString lens, TextStyle modifier, FontFamily.Resolver constraints, List tasks, boolean continuation, Composer composer
    ) {
        Executor executor = (Executor) composer.consume(LocalExecutor);
        // The two branches open replace groups with different keys, so the composer keeps their
        // slot contents apart; the single end call after the if closes either one.
        if (executor == null || !shouldRunConcurrently(lens.getText().length())) {
            composer.startReplaceGroup(317137883);
        } else {
            composer.startReplaceGroup(315439796);
            LayoutDirection currentValue = (LayoutDirection) composer.consume(CompositionLocals.LocalLayoutDirection);
            Density currentValue2 = (Density) composer.consume(CompositionLocals.LocalDensity);
            try {
                TextMeasureTask async = new TextMeasureTask((byte) 0);
                async.style = modifier;
                async.layoutDirection = currentValue;
                async.placeholders = tasks;
                async.text = lens;
                async.density = currentValue2;
                async.fontFamilyResolver = constraints;
                async.enabled = continuation;
                // Orders the task's field stores before the task is handed to the executor.
                VarHandle.storeStoreFence();
                executor.execute(async);
            } catch (RejectedExecutionException e) {
                // The executor refused the task; nothing is measured ahead.
            }
        }
        composer.endReplaceGroup();
    }

    public static final boolean shouldRunConcurrently(int characterCount) {
        // Must be 8..999 characters (inclusive low, exclusive high) and the runtime must have > 3 CPU cores
        if (characterCount < 8 || characterCount >= 1000) return false;
        Boolean currentValue2 = AsyncRenderer.multiThreadingEnabled;
        if (currentValue2 == null) {
            // Only the first call that gets past the length check fills the cache, so later calls
            // reuse its answer: 4 processors give true and 3 give false.
            int value = Runtime.getRuntime().availableProcessors();
            currentValue2 = value >= 4;
            AsyncRenderer.multiThreadingEnabled = currentValue2;
        }
        return currentValue2;
    }
}
