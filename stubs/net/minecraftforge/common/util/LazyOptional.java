// Stand-in for Forge.
package net.minecraftforge.common.util;

import java.util.function.*;

public class LazyOptional<T> {
	private final Supplier<T> supplier;
	private LazyOptional(Supplier<T> supplier) { this.supplier = supplier; }
	public static <T> LazyOptional<T> of(Supplier<T> supplier) { return new LazyOptional<>(supplier); }
	public static <T> LazyOptional<T> empty() { return of(() -> null); }
	public T orElse(T other) {
		// The supplier runs on every call; Forge caches the first result.
		T value = supplier.get();
		return value != null ? value : other;
	}

	public void ifPresent(Consumer<? super T> consumer) {
		T value = orElse(null);
		if (value != null)
			consumer.accept(value);
	}

	public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }
}
