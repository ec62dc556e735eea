/*
 * A text input with a clear button and a bottom line whose color follows focus, set up by type for
 * phone, ID, code, password and other fields. The constructor reads XML attributes, inflates
 * view_delete_edit and registers itself as click listener and text watcher; initEditText then
 * applies the input type and filters for the current type. Every text change goes to the
 * TextCallback, and phone input is regrouped with spaces by setPhoneZoom. afterTextChanged updates
 * the clear button, stores currentText and has checkInputComplete report to the EditMatchCallback.
 * isShowClose, currentText and hasFocus are shared by the focus listener, the watcher and the
 * click handler.
 */
package com.melretia.artsigntk.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.ui.listener.EditMatchCallback;
import com.melretia.artsigntk.ui.listener.TextCallback;
import com.melretia.artsigntk.utils.AppUtil;
import com.melretia.artsigntk.utils.ToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeleteEditText extends RelativeLayout implements TextWatcher,
        View.OnClickListener {

    private View bottomLine;

    private int type;
    private int txtColor;
    private int imgCloseSrc;
    private int textSize;

    /**
     * These values are compared with det_type. The fallback -1, used when the attribute is absent,
     * matches none of them, so initEditText takes its final branch.
     */
    public static final int Type_Phone = 1;
    public static final int Type_Id = 2;
    public static final int Type_Exam_Id = 3;
    public static final int Type_Pwd = 4;
    public static final int Type_Code = 5;
    public static final int Type_Name = 6;
    public static final int Type_Email = 7;
    public static final int Type_QQ = 8;
    public static final int Type_Ksh = 9;

    private boolean isShowClose;

    private ImageView imgClose;
    private TextView tvEmail;
    private TextCallback textListener;
    private EditText etText;
    private RelativeLayout close;
    private String currentText = "";
    private boolean hasFocus;
    private EditMatchCallback matchListener;
    private int lineColor;
    private int lineActiveColor;

    public DeleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 获取在xml文件中设置属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.DeleteEditText);
        type = typedArray.getInt(R.styleable.DeleteEditText_det_type, -1);
        txtColor = typedArray.getColor(R.styleable.DeleteEditText_det_textColor,
                getResources().getColor(R.color.white));
        imgCloseSrc = typedArray.getResourceId(R.styleable.DeleteEditText_det_closeIcon, -1);
        // The size is read in pixels and converted to dp here because it is applied with
        // COMPLEX_UNIT_DIP below.
        textSize = typedArray.getDimensionPixelSize(R.styleable.DeleteEditText_det_textSize,
                (int) getResources().getDimension(R.dimen.y16));
        textSize = AppUtil.pxToDp(context, textSize);
        typedArray.recycle();

        // 加载布局文件
        LayoutInflater.from(context).inflate(R.layout.view_delete_edit, this,
                true);
        etText = findViewById(R.id.et_name);
        close = findViewById(R.id.delete_close);
        bottomLine = findViewById(R.id.bottom_line);
        imgClose = findViewById(R.id.img_close);
        tvEmail = findViewById(R.id.tv_email);

        etText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        // -1 is the fallback for an unset det_closeIcon and selects the login_clear drawable.
        if (imgCloseSrc == -1) {
            imgClose.setBackgroundResource(R.drawable.login_clear);
        } else {
            imgClose.setBackgroundResource(imgCloseSrc);
        }
        etText.setTextColor(txtColor);

        close.setOnClickListener(this);
        // The clear button starts hidden and is shown only while there is text. INVISIBLE keeps
        // its space in the layout.
        close.setVisibility(INVISIBLE);
        etText.addTextChangedListener(this);

        lineActiveColor = Color.parseColor("#ffffff");
        lineColor = Color.parseColor("#40ffffff");
        // On focus the line takes the active color. The clear button shows only when there is text
        // and the field is focused; otherwise it is hidden if it was showing, so leaving the field
        // hides it.
        etText.setOnFocusChangeListener((view, hasFocus) -> {
            this.hasFocus = hasFocus;
            bottomLine.setBackgroundColor(hasFocus ? lineActiveColor : lineColor);
            if (currentText.length() > 0 && hasFocus) {
                close.setVisibility(VISIBLE);
                isShowClose = true;
            } else if (isShowClose) {
                close.setVisibility(INVISIBLE);
                isShowClose = false;
            }
        });
        // Returning true consumes every editor action, so the keyboard action key does nothing
        // until setSearchListener replaces this listener.
        etText.setOnEditorActionListener((textView, actionId, keyEvent) -> true);
        bottomLine.setBackgroundColor(lineColor);
        initEditText();
    }

    /**
     * The input type is set first and the filters after; each setFilters call replaces the whole
     * array. Phone allows 13 characters, which is 11 digits plus the two spaces setPhoneZoom
     * inserts. Code allows 4, matching checkInputComplete. Types without their own branch get 50
     * characters plus the pattern filter.
     */
    private void initEditText() {
        if (type == Type_Phone || type == Type_Code || type == Type_Exam_Id) {
            etText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (type == Type_Pwd) {
            etText.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // 限制密码 邮箱等,网址 长度 手机号 长度
        if (type == Type_Phone) {
            etText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        } else if (type == Type_Ksh) {
            etText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(14)});
        } else if (type == Type_QQ) {
            etText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        } else if (type == Type_Code) {
            etText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        } else if (type == Type_Id) {
            etText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
            etText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        } else if (type == Type_Exam_Id) {
            etText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(14)});
        } else if (type == Type_Pwd) {
            // Drops an insertion that is exactly one space and returns null for anything else,
            // which keeps the input as typed. It runs before the 20-character limit.
            InputFilter filter = (source, start, end, dest, dstart, dend) -> {
                if (source.toString().equals(" ")) {
                    return "";
                } else {
                    return null;
                }
            };
            etText.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(20),
            });
        } else if (type == Type_Email) {
            etText.setInputType(InputType.TYPE_CLASS_NUMBER);
            tvEmail.setVisibility(VISIBLE);
            etText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15), inputFilter});
        } else {
            etText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50), inputFilter});
        }
    }

    /**
     * Replaces every filter set by initEditText with a single length limit, so the type's pattern
     * or space filter no longer applies.
     */
    public void setMaxLength(int length) {
        etText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    public void setEditType(int type) {
        this.type = type;
        initEditText();
    }

    public void setOnTextChangedListener(TextCallback textListener) {
        this.textListener = textListener;
    }

    /**
     * Moves the cursor to the end of the new text. txt must not be null, since its length is read.
     */
    public void setTxt(String txt) {
        etText.setText(txt);
        etText.setSelection(txt.length());
    }

    public void setSearchType() {
        etText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etText.setSingleLine(true);
        etText.setInputType(InputType.TYPE_CLASS_TEXT);
    }


    public interface ISearchListener {
        void onSearchListener();
    }

    public void setSearchListener(ISearchListener iSearchListener) {
        if (iSearchListener == null) {
            return;
        }
        etText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                iSearchListener.onSearchListener();
                return true;
            }
            return false;
        });
    }


    /**
     * Takes effect at once for the current focus state, and later focus changes use the new
     * colors.
     */
    public void setLineColor(int disableLine, int activeLine) {
        lineColor = disableLine;
        lineActiveColor = activeLine;
        if (hasFocus) {
            bottomLine.setBackgroundColor(lineActiveColor);
        } else {
            bottomLine.setBackgroundColor(lineColor);
        }
    }

    /**
     * Rejects the whole inserted chunk by returning empty text if any character in it matches the
     * pattern; otherwise it returns null and keeps the input.
     */
    InputFilter inputFilter = new InputFilter() {
        Pattern emoji = Pattern.compile("[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\u2600-\\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                return "";
            }
            return null;
        }
    };

    public void setListener(EditMatchCallback editMatchCallback) {
        this.matchListener = editMatchCallback;
    }


    @Override
    public void onClick(View view) {
        etText.setText("");
        etText.setFocusable(true);
        etText.setFocusableInTouchMode(true);
        etText.requestFocus();
        isShowClose = false;
        close.setVisibility(INVISIBLE);
    }

    public void setTxtColor(int color) {
        etText.setTextColor(color);
    }

    public String getTxt() {
        return etText.getText().toString();
    }

    public void setEditHint(String hintStr, int hintSize, int hintColor) {
        etText.setHint(ToastUtil.buildSizedText(hintStr, hintSize));
        etText.setHintTextColor(hintColor);
    }

    public void setEditHint(String hintStr) {
        etText.setHint(hintStr);
    }

    public void setEditTextStyleBold() {
        etText.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (textListener != null) {
            textListener.onText(s.toString());
        }
        if (type == Type_Phone) {
            setPhoneZoom(s, start, before);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable.length() == 0) {
            if (isShowClose) {
                close.setVisibility(INVISIBLE);
            }
            isShowClose = false;
        } else {
            if (!isShowClose) {
                close.setVisibility(VISIBLE);
            }
            isShowClose = true;
        }
        currentText = editable.toString();
        checkInputComplete(editable);
    }

    /**
     * Code is complete at exactly 4 characters. Phone is complete when 11 characters remain after
     * removing spaces: "138 1234 5678" gives 11. Other types are complete when not empty. Nothing
     * is reported when no listener is set.
     */
    private void checkInputComplete(Editable editable) {
        if (matchListener == null) {
            return;
        }
        boolean isComplete;
        if (type == Type_Code) {
            isComplete = editable.length() == 4;
        } else if (type == Type_Phone) {
            isComplete = editable.toString().replace(" ", "").length() == 11;
        } else {
            isComplete = editable.length() > 0;
        }
        matchListener.verifyEditIsMatch(isComplete);

    }

    /**
     * 将手机号中间用空格分开
     */
    public void setPhoneZoom(CharSequence s, int start, int before) {
        // 第一个空格出现的位置
        int firstNum = 3;
        // 第二个空格出现的位置
        int lastNum = 8;
        if (s == null || s.length() == 0) {
            return;
        }
        // Rebuilds the text, keeping every non-space character plus any character at index 3 or 8,
        // and puts a space before a character that would become the 4th or 9th, which gives groups
        // of 3, 4 and 4. Typing "1381": the fourth character produces "138 1". Because that
        // differs from the input, index starts at start+1 = 4; the builder has a space at 3 and
        // before is 0, so the cursor moves to 5, the end.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            if (i == firstNum || i == lastNum || s.charAt(i) != ' ') {
                stringBuilder.append(s.charAt(i));
                if ((stringBuilder.length() == 4 || stringBuilder.length() == 9)) {
                    char lastChar = stringBuilder.charAt(stringBuilder.length() - 1);
                    if (lastChar != ' ') {
                        stringBuilder.insert(stringBuilder.length() - 1, ' ');
                    }
                }
            }
        }
        // Only text that changed is written back. The setText call enters onTextChanged again,
        // where the already formatted text matches and the rewriting stops.
        if (!stringBuilder.toString().equals(s.toString())) {
            int index = start + 1;
            if (stringBuilder.charAt(start) == ' ') {
                if (before == 0) {
                    index++;
                } else {
                    index--;
                }
            } else {
                // When a deletion (before is 1) lands on a non-space, the cursor steps back to
                // start, the point of deletion.
                if (before == 1) {
                    index--;
                }
            }
            etText.setText(stringBuilder.toString());
            etText.setSelection(index);
        }
    }
}
