package app.notify;

public final class CompletionAction implements h1.d.e0.a {
    public static final CompletionAction INSTANCE = new CompletionAction();

    @Override
    public final void run() {
    }
}
