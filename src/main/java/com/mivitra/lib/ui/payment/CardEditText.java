/*
 * A numeric card-number field that watches its own edits, detects the card type from the digits,
 * and keeps a length filter and end icon matching that type. On each edit, afterTextChanged checks
 * the gateway against "Payfort", ignoring case. For Payfort it only detects the type. For any
 * other gateway it first rebuilds the spacing spans and icon from the type held before this edit,
 * then detects. A newly detected type replaces all input filters with that type's maximum length
 * and, outside Payfort, is reported to the type listener. setListeners must run before the first
 * edit, because a null gateway throws. onTextChanged asks the input listener to move focus when
 * the length reaches the type's minimum or maximum.
 */
package com.mivitra.lib.ui.payment;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import org.jetbrains.annotations.NotNull;

import unnamed.CardInputListener;
import unnamed.CardSpaceSpan;
import unnamed.CardType;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CardEditText extends AppCompatEditText implements TextWatcher
{
	//In case card type changes, a listener is required.
    public interface CardTypeChangedListener
    {
        void onCardTypeChanged(@NotNull CardType newCardType);
    }

	/**
	 * Starts as UNKNOWN in each constructor.
	 */
	@NotNull private CardType cardType;
	private CardInputListener listener;

	private CardTypeChangedListener cardTypeListener;
	/**
	 * Compared to "Payfort" ignoring case on every edit and type change. It is set only through
	 * setListeners.
	 */
	private String gateway;

	private void setCardType(@NotNull CardType cardType) {
		this.cardType = cardType;
	}

	@NotNull
    public final CardType getCardType() {
        return this.cardType;
    }

	@NotNull
	public final String getCardNumber()
	{
		Editable text = this.getText();
		if (text != null) {
			String value;
			// Returns the text as typed, or an empty string when the view holds no text.
			String result = (value = text.toString()) != null ? value : "";
			return result;
		} else {
			return "";
		}
	}

	public final void setListeners(@NotNull CardInputListener listener, @NotNull CardTypeChangedListener mOnCardTypeChangedListener, @NotNull String gateway)
	{
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        Intrinsics.checkParameterIsNotNull(mOnCardTypeChangedListener, "mOnCardTypeChangedListener");
        Intrinsics.checkParameterIsNotNull(gateway, "gateway");
        this.listener = listener;
        this.gateway = gateway;
		this.cardTypeListener = mOnCardTypeChangedListener;
	}

    public CardEditText(@NotNull Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.cardType = CardType.UNKNOWN;
		this.init();
    }

	public CardEditText(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
        this.cardType = CardType.UNKNOWN;
        this.init();
	}

	public CardEditText(@NotNull Context context, @NotNull AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
		this.cardType = CardType.UNKNOWN;
		this.init();
	}

	private void init() {
		// Input type 2 is InputType.TYPE_CLASS_NUMBER. It is set after the superclass constructor,
		// so it overrides any XML inputType.
		this.setInputType(2);
		// The view is its own watcher, so its afterTextChanged runs for every edit, including
		// programmatic ones.
		this.addTextChangedListener((TextWatcher)this);
		this.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
	}

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Intrinsics.checkParameterIsNotNull(s, "s");
    }

    @Override
    public void afterTextChanged(@NotNull Editable editable) {
		Intrinsics.checkParameterIsNotNull(editable, "editable");
		if (gateway == null) {
			Intrinsics.throwNpe();
		}
		if (StringsKt.equals("Payfort", gateway, true)) {
			this.detectCardType();
		} else {
			// Old spacing spans are removed first, so repeated edits do not stack several spans at
			// the same positions.
			CardSpaceSpan[] spans = editable.getSpans(0, editable.length(), CardSpaceSpan.class);
			for (CardSpaceSpan span : spans) {
				editable.removeSpan(span);
			}
			this.addSpaceSpans(editable, this.cardType.getSpaceIndices());
			this.setCompoundDrawablesWithIntrinsicBounds(0, 0, this.cardType.getFrontResource(), 0);
			this.detectCardType();
		}
    }

	public void onTextChanged(CharSequence text, int start, int before, int count)
	{
        Intrinsics.checkParameterIsNotNull(text, "text");
		super.onTextChanged(text, start, before, count);

		try
		{
			// Focus moves when the length equals either bound exactly. The catch below absorbs the
			// NullPointerException thrown when no listener is set.
			if (text.length() == this.cardType.getMinCardLength() || text.length() == this.cardType.getMaxCardLength())
			{
				if (this.listener == null) {
					Intrinsics.throwNpe();
				}

				this.listener.moveFocus(0);
			}
		} catch (NullPointerException e)
		{
			// No listener set yet.
		}
	}

	public final void applyCardType(@NotNull CardType type) {
		Intrinsics.checkParameterIsNotNull(type, "type");
		// Applying the type already held does nothing, so the filter, icon and listener stay as
		// they were.
		if (this.cardType != type) {
			this.cardType = type;
			InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(this.cardType.getMaxCardLength());
			// setFilters replaces every existing filter, including any from XML, with this single
			// length limit.
			this.setFilters(new InputFilter[]{(InputFilter)lengthFilter});
			this.invalidate();
			this.setCompoundDrawablesWithIntrinsicBounds(0, 0, this.cardType.getFrontResource(), 0);

            if (gateway == null) {
                Intrinsics.throwNpe();
            }
			// For Payfort the type listener is never told about the change, though the filter and
			// icon are still updated.
			if (!StringsKt.equals("Payfort", gateway, true)) {
				if (this.cardTypeListener != null) {
					if (this.cardTypeListener == null) {
						Intrinsics.throwNpe();
					}
					this.cardTypeListener.onCardTypeChanged(this.cardType);
				}
			}
		}
	}

	private void detectCardType() {
		// Detection reads the whole current text. Unlike applyCardType, this path does not set the
		// end icon.
		CardType type = CardType.Companion.fromNumber(this.getText().toString());
        if (this.cardType != type) {
            this.cardType = type;
            InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(this.cardType.getMaxCardLength());
            this.setFilters(new InputFilter[]{(InputFilter)lengthFilter});
            this.invalidate();
            if (gateway == null) {
                Intrinsics.throwNpe();
            }
            if (!StringsKt.equals("Payfort", gateway, true)) {
                if (this.cardTypeListener != null) {
                    if (this.cardTypeListener == null) {
                        Intrinsics.throwNpe();
                    }

                    this.cardTypeListener.onCardTypeChanged(this.cardType);
                }
            }
        }
	}

	private void addSpaceSpans(Editable editable, int[] spaceIndices) {
		int textLength = editable.length();
		int i = 0;

		for(int count = spaceIndices.length; i < count; ++i) {
			int index = spaceIndices[i];
			// Example: index 4 on text of length 6 gets a span over the range 3 to 4, the fourth
			// character. Indices past the text end are skipped, so short input gets only the
			// leading spans. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
			if (index <= textLength) {
				CardSpaceSpan cardSpaceSpan = new CardSpaceSpan(0, 1);
				editable.setSpan(cardSpaceSpan, index - 1, index, 33);
			}
		}

	}
}
