/*
 * Shared Consumer that ignores its argument, used as the doOnSubscribe hook when no loading
 * indicator is shown.
 */
package id.co.fenbetec.absenku.ui.digitalid;

import io.reactivex.functions.Consumer;

public final class SubscribeNoopConsumer implements Consumer<Object> {

    public static final SubscribeNoopConsumer INSTANCE = new SubscribeNoopConsumer();

    @Override
    public void accept(Object it) {
    }
}
