/*
 * Holds a channel and three Function3 callbacks; the constructor fixes the channel, handler and
 * finisher, while transformer starts null and stays assignable.
 */
package app.callback;

import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.channels.Oo0oOu186Oo0oOu842u186_2;

public final class Pipeline implements Marker {

    public final Object channel;
    public final Function3 handler;
    public final Function3 finisher;
    public Function3 transformer;

    public Pipeline(Oo0oOu186Oo0oOu842u186_2 channel, Function3 shapeFactory, Function3 frontProcessor) {
        this.channel = channel;
        this.handler = shapeFactory;
        this.finisher = frontProcessor;
    }
}
