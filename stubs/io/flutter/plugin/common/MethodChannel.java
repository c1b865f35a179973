// Stand-in for Flutter's MethodChannel: a MethodCall that arrives on the channel goes to the
// registered handler, and what the handler passes to Result.success is the reply.
package io.flutter.plugin.common;

public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMessageHandler(name, (message, reply) ->
                handler.onMethodCall((MethodCall) message, reply::reply));
    }

    public interface Result {
        void success(Object result);
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }
}
