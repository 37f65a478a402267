/*
 * Wraps a Converter and adds fixed start and end values. convert and isValid pass straight through
 * to the wrapped converter, so conversion behaves exactly as the wrapped converter does, and only
 * the two bounds come from this class.
 */
package unnamed;

public final class DelegatingConverter implements Converter {
    public final Converter converter;
    public final Object startValue;
    public final Object endValue;

    public DelegatingConverter(Converter converter, Object startValue, Object endValue) {
        this.converter = converter;
        this.startValue = startValue;
        this.endValue = endValue;
    }

    @Override
    public final Value convert(Value value, ConvertContext context) {
        return this.converter.convert(value, context);
    }

    @Override
    public final Object getStartValue() {
        return this.startValue;
    }

    @Override
    public final boolean isValid(Object value, Object target) {
        return this.converter.isValid(value, target);
    }

    @Override
    public final Object getEndValue() {
        return this.endValue;
    }
}
