package id.co.fenbetec.absenku.ui.editpersonaldata;

import io.reactivex.functions.Action;

public final class EmptyAction implements Action {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
    }

    @Override
    public void run() {
    }
}
