/*
 * A composite form field: it inflates a layout holding a Material TextInputLayout around a
 * TextInputEditText, a subtitle TextView and a ConstraintLayout, and exposes their settings as its
 * own properties. The constructor reads the styled XML attributes by index and sends each one
 * through the matching public setter. It then wires click forwarding and two listeners that react
 * to the error state and to typed text. All getters and setters reach the child views through
 * findCachedViewById, which keeps findViewById results in a HashMap, so each one works on the same
 * inflated children. Several setters act in only one direction, and setStyle's branches add to
 * each other rather than resetting.
 */
package id.co.fenbetec.absenku.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.TextViewCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.text.watch.TextChangeListener;

import id.co.fenbetec.absenku.R;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class InputEditText extends FrameLayout {

    /**
     * Fallback for the input type and text appearance reads; both reads run only when hasValue
     * reports the attribute, so an absent attribute leaves the inflated layout's own setting in
     * place.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Set by the overridden setOnClickListener instead of being registered on this FrameLayout;
     * the inner layout and edit text both forward clicks to it, passing this widget as the clicked
     * view.
     */
    public View.OnClickListener clickListener;
    public boolean showPrefix;
    /**
     * Created lazily by findCachedViewById and keyed by view id.
     */
    public HashMap<Integer, View> viewCache;
    public String subtitle = "";
    /**
     * Starts at 1, which setStyle handles through its default branch.
     */
    public int style = 1;
    public boolean showBottomLine = true;

    public InputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.view_input_edit_text, this);

        // Attributes are read by their index in the styleable array
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.InputEditText);
        // Each attribute goes through its public setter, so XML and code configure the field the
        // same way; absent attributes take the defaults written here, for example a 160-character
        // counter limit and one line.
        setDescription(typedArray.getBoolean(8, false));
        // getString returns null when the attribute is missing, so the subtitle field can become
        // null here and the TextView then shows no text.
        setSubtitle(typedArray.getString(22));
        setStyle(typedArray.getInt(21, 1));
        setCounter(typedArray.getBoolean(6, false));
        setCounterMaxLength(typedArray.getInt(7, 160));
        setErrorEnabled(typedArray.getBoolean(11, true));
        setHintEnabled(typedArray.getBoolean(14, true));
        setText(typedArray.getString(23));
        setHint(typedArray.getString(13));
        setError(typedArray.getString(10));
        if (typedArray.hasValue(3)) {
            setInputType(typedArray.getInt(3, DEFAULT_VALUE));
        }
        if (typedArray.hasValue(0)) {
            setTextAppearance(typedArray.getResourceId(0, DEFAULT_VALUE));
        }
        setLines(typedArray.getInt(15, 1));
        setMaxLines(typedArray.getInt(17, 1));
        setPasswordVisibilityToggleEnabled(typedArray.getBoolean(19, false));
        setDrawableRight(typedArray.getDrawable(2));
        setFocusable(typedArray.getBoolean(1, true));
        setImeOptions(typedArray.getInt(4, EditorInfo.IME_ACTION_DONE));
        // With the default of 0, setMaxLength installs no filter.
        setMaxLength(typedArray.getInt(16, 0));
        setMinLength(typedArray.getInt(18, 0));
        ((ConstraintLayout) findCachedViewById(R.id.layout_main)).setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onClick(InputEditText.this);
            }
        });
        ((TextInputEditText) findCachedViewById(R.id.edit_text)).setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onClick(InputEditText.this);
            }
        });
        ((TextView) findCachedViewById(R.id.txt_sub_title)).setText(subtitle);
        setShowBottomLine(typedArray.getBoolean(24, true));
        setShowPrefix(typedArray.getBoolean(25, false));
        // Recycled after the last attribute read; the array must not be read after this point.
        typedArray.recycle();

        // Re-evaluates the hint state while an error is shown
        MediaSessionCompat.E(getTextInputEditText(), new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean state) {
                // Acts only while a non-blank error is shown; with no error or a blank one the
                // callback changes nothing.
                String error = getError();
                if (error != null && !StringsKt.isBlank(error)) {
                    setHintEnabled(!getTextInputLayout().isErrorEnabled());
                }
                return Unit.INSTANCE;
            }
        });

        TextInputEditText editText = getTextInputEditText();
        Function1<String, Unit> afterTextChanged = new Function1<String, Unit>() {
            @Override
            public Unit invoke(String text) {
                // Blank input, such as only spaces, keeps any existing error; the first non-blank
                // text clears it.
                if (!StringsKt.isBlank(text)) {
                    setError(null);
                    setHintEnabled(true);
                }
                return Unit.INSTANCE;
            }
        };
        // The lambda is handed to TextChangeListener together with the edit text it watches.
        editText.addTextChangedListener(new TextChangeListener(editText, afterTextChanged));
    }

    public final void addTextWatcher(TextWatcher watcher) {
        getTextInputEditText().addTextChangedListener(watcher);
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        clickListener = onClickListener;
    }

    public final int getCounterMaxLength() {
        return getTextInputLayout().getCounterMaxLength();
    }

    public final void setCounterMaxLength(int counterMaxLength) {
        getTextInputLayout().setCounterMaxLength(counterMaxLength);
    }

    public final void setDescription(boolean visible) {
        if (visible) {
            ((TextView) findCachedViewById(R.id.txt_sub_title)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) findCachedViewById(R.id.txt_sub_title)).setVisibility(View.GONE);
        }
    }

    public final String getError() {
        CharSequence error = getTextInputLayout().getError();
        // Converts the layout's CharSequence error to a String and returns null when none is set;
        // the constructor's callback checks for that null before its blank check.
        return error != null ? error.toString() : null;
    }

    public final void setError(String error) {
        getTextInputLayout().setError(error);
    }

    public final void setErrorEnabled(boolean errorEnabled) {
        getTextInputLayout().setErrorEnabled(errorEnabled);
    }

    public final String getHint() {
        CharSequence hint = getTextInputLayout().getHint();
        return hint != null ? hint.toString() : null;
    }

    public final void setHint(String hint) {
        getTextInputLayout().setHint(hint);
    }

    public final void setHintEnabled(boolean hintEnabled) {
        getTextInputLayout().setErrorEnabled(hintEnabled);
    }

    public final void setPasswordVisibilityToggleEnabled(boolean passwordVisibilityToggleEnabled) {
        getTextInputLayout().setPasswordVisibilityToggleEnabled(passwordVisibilityToggleEnabled);
    }

    public final int getStyle() {
        return style;
    }

    public final void setStyle(int style) {
        // Codes 2, 3 and 4, and 5 recolor the subtitle, 6 disables the edit text, 7 centers the
        // text and adds a placeholder, and every other value, including the default 1, uses the
        // default color. A branch sets only its own properties, so moving from 6 to 1 leaves the
        // edit text disabled and moving from 7 keeps the centered placeholder.
        switch (style) {
            case 2:
                ((TextView) findCachedViewById(R.id.txt_sub_title)).setTextColor(Color.parseColor("#f99500"));
                break;
            case 3:
            case 4:
                ((TextView) findCachedViewById(R.id.txt_sub_title)).setTextColor(Color.parseColor("#00a400"));
                break;
            case 5:
                ((TextView) findCachedViewById(R.id.txt_sub_title)).setTextColor(Color.parseColor("#101010"));
                break;
            case 6:
                getTextInputEditText().setEnabled(false);
                break;
            case 7:
                // setImportantForAutofill exists only from API 26, hence the version check; on
                // older devices the rest of the branch still runs.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    getTextInputEditText().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
                }
                getTextInputLayout().setPlaceholderText("08123456789");
                getTextInputLayout().setPlaceholderTextColor(getResources().getColorStateList(R.color.silver));
                getTextInputLayout().setGravity(Gravity.CENTER);
                getTextInputEditText().setGravity(Gravity.CENTER);
                break;
            default:
                ((TextView) findCachedViewById(R.id.txt_sub_title)).setTextColor(Color.parseColor("#ff0000"));
                break;
        }
        // Stored after the switch, so getStyle reports the last requested code even when the
        // switch treated it as the default.
        this.style = style;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final void setSubtitle(String subtitle) {
        ((TextView) findCachedViewById(R.id.txt_sub_title)).setText(subtitle);
        // The field keeps whatever was passed, null included, and getSubtitle returns it as is.
        this.subtitle = subtitle;
    }

    public final void setCounter(boolean counterEnabled) {
        getTextInputLayout().setCounterEnabled(counterEnabled);
    }

    public TextView getEditText() {
        return getTextInputEditText();
    }

    public TextInputEditText getTextInputEditText() {
        return (TextInputEditText) findCachedViewById(R.id.edit_text);
    }

    public final String getText() {
        Editable text = getTextInputEditText().getText();
        // Returns null when the edit text has no Editable.
        return text != null ? text.toString() : null;
    }

    public final void setText(String text) {
        getTextInputEditText().setText(text);
    }

    public final int getInputType() {
        return getTextInputEditText().getInputType();
    }

    public final void setInputType(int inputType) {
        getTextInputEditText().setInputType(inputType);
    }

    public final int getTextAppearance() {
        return 0;
    }

    public final void setTextAppearance(int value) {
        TextViewCompat.setTextAppearance(getTextInputEditText(), value);
    }

    public final int getLines() {
        return 0;
    }

    public final void setLines(int value) {
        getTextInputEditText().setLines(value);
    }

    public final int getMaxLines() {
        return getTextInputEditText().getMaxLines();
    }

    public final void setMaxLines(int maxLines) {
        getTextInputEditText().setMaxLines(maxLines);
    }

    public final Drawable getDrawableRight() {
        return null;
    }

    public final void setDrawableRight(Drawable value) {
        // All four compound slots are replaced, so passing a drawable for the right side also
        // clears left, top and bottom, and passing null removes every compound drawable.
        getTextInputEditText().setCompoundDrawablesWithIntrinsicBounds(null, null, value, null);
    }

    public final TextInputLayout getTextInputLayout() {
        return (TextInputLayout) findCachedViewById(R.id.text_input_layout);
    }

    @Override
    public void setFocusable(boolean value) {
        // Applied to both inner views rather than to this FrameLayout, whose own focusability this
        // override does not change.
        getTextInputEditText().setFocusable(value);
        getTextInputLayout().setFocusable(value);
        getTextInputLayout().setFocusableInTouchMode(value);
        getTextInputEditText().setFocusableInTouchMode(value);
    }

    public final int getMaxLength() {
        return 0;
    }

    public final void setMaxLength(int value) {
        // A value of zero or below leaves the current filters as they are; a positive value
        // replaces the whole filter array, which drops any filter installed earlier.
        if (value > 0)
            getTextInputEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(value)});
    }

    public final int getMinLength() {
        return 0;
    }

    public final void setMinLength(int value) {
        if (value > 0)
            getTextInputEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(value)});
    }

    public final int getImeOptions() {
        return 0;
    }

    public final void setImeOptions(int imeOptions) {
        getTextInputEditText().setImeOptions(imeOptions);
    }

    public final boolean getShowBottomLine() {
        return showBottomLine;
    }

    public final void setShowBottomLine(boolean showBottomLine) {
        // Only false has an effect: the edit text background becomes solid white, and a later call
        // with true does not bring back the earlier background.
        if (!showBottomLine) {
            getTextInputEditText().setBackgroundColor(getResources().getColor(R.color.white));
        }
        this.showBottomLine = showBottomLine;
    }

    public final boolean getShowPrefix() {
        return showPrefix;
    }

    public final void setShowPrefix(boolean showPrefix) {
        // Only true has an effect here; passing false keeps any prefix already shown.
        if (showPrefix) {
            getTextInputLayout().setPrefixText("+62 ");
        }
        this.showPrefix = showPrefix;
    }

    public final TransformationMethod getTransformationMethod() {
        return getTextInputEditText().getTransformationMethod();
    }

    public final void setTransformationMethod(TransformationMethod value) {
        getTextInputEditText().setTransformationMethod(value);
    }

    public View findCachedViewById(int viewId) {
        // Created on the first lookup, because the field has no initializer.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(viewId);
        // When findViewById finds nothing, null is stored, and since a null entry reads back as
        // absent, that id is searched again on every call. A found view such as edit_text is
        // looked up once and then served from the map to every later getter.
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }

}
