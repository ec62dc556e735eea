/*
 * Edit text that checks its content after every change against the rule picked by the type
 * attribute and reports the outcome. afterTextChanged runs the chosen check, and setDrawableRight
 * then shows the right-hand icon on a match or clears it, calling the IVerifyMatch listener either
 * way. For the phone type, onTextChanged first reformats the text into groups of 3, 4 and 4 digits
 * separated by spaces, which the phone check expects. setWrongStyle and setRightStyle let callers
 * show an icon directly.
 */
package com.melretia.artsigntk.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.melretia.artsigntk.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VerifyEditText extends AppCompatEditText implements TextWatcher {
    private int type = Type_Phone;
    private Drawable drawable;
    private Drawable wrongDrawable;
    /**
     * Values correspond to the integer read from the type attribute; its default 1 is Type_Phone.
     */
    public static int Type_Phone = 1;
    public static int Type_Id = 2;
    public static int Type_Exam_Id = 3;
    public static int Type_Pwd = 4;
    public static int Type_Code = 5;//四位验证码
    public static int Type_Name = 6;
    public VerifyEditText(Context context) {
        super(context);
    }

    public VerifyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.edit_type);
        type = a.getInt(R.styleable.edit_type_vet_type, Type_Phone);
        int wrongIconRes = a.getResourceId(R.styleable.edit_type_vet_wrongIcon, R.drawable.login_hint);
        int rightIconRes = a.getResourceId(R.styleable.edit_type_vet_rightIcon, R.drawable.right);

        drawable = context.getResources().getDrawable(rightIconRes);
        wrongDrawable = context.getResources().getDrawable(wrongIconRes);
        a.recycle();
        // The view listens to its own text, so validation runs for typed input and for setText
        // alike.
        addTextChangedListener(this);
    }

    public void setWrongStyle() {
        // setCompoundDrawables draws with the bounds set here; insetting 3 px at top and bottom
        // makes the wrong icon slightly shorter than its minimum height.
        wrongDrawable.setBounds(0, 3, wrongDrawable.getIntrinsicWidth(), wrongDrawable.getMinimumHeight() - 3);
        this.setCompoundDrawables(null, null, wrongDrawable, null);
    }

    public void setRightStyle() {
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
        this.setCompoundDrawables(null, null, drawable, null);
    }
    private IVerifyMatch iListener;
    public void setListener(IVerifyMatch iListener){
        this.iListener = iListener;
    }
    /**
     * Needs a listener from setListener before the first text change, since both branches call it.
     */
    private void setDrawableRight(boolean match) {
        if (match) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
            this.setCompoundDrawables(null, null, drawable, null);
            iListener.verifyMatch();
        } else {
            this.setCompoundDrawables(null, null, null, null);
            iListener.notVerifyMatch();
        }
    }

    public void setPhoneZoom(CharSequence s, int start, int beforeLength) {
        if (null == s || (s.length() == 0)) {
            return;
        }
        StringBuilder tempStr = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            // Keeps whatever sits at index 3 or 8, drops spaces elsewhere, and inserts a space
            // before the 4th or 9th character when none is there. Example: 13812345678 becomes 138
            // 1234 5678.
            if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                tempStr.append(s.charAt(i));
                if ((tempStr.length() == 4 || tempStr.length() == 9)
                        && tempStr.charAt(tempStr.length() - 1) != ' ') {
                    tempStr.insert(tempStr.length() - 1, ' ');
                }
            }
        }

        // Rewrites only when formatting changed the text; setText re-enters onTextChanged, and the
        // already formatted text then compares equal, which ends the recursion.
        if (!tempStr.toString().equals(s.toString())) {
            // The cursor goes just after the edited character. If that spot is now a space, it
            // skips past it on insert (before is 0) or steps back on delete; otherwise a
            // one-character deletion moves it back one.
            int index = start + 1;
            if (tempStr.charAt(start) == ' ') {
                if (beforeLength == 0) {
                    index++;
                } else {
                    index--;
                }
            } else {
                if (beforeLength == 1) {
                    index--;
                }
            }
            this.setText(tempStr.toString());
            this.setSelection(index);
        }
    }

    private boolean isChinaPhone(String string) {
        // Length 13 is the 11 digits plus the two spaces setPhoneZoom inserts; the digits must
        // then start with 1.
        if (string.length() == 13) {
            String digits = string.replace(" ", "");
            String regExp = "^1[0-9]{10}$"; //手机号码表达式
            //创建Pattern
            Pattern p = Pattern.compile(regExp);
            //创建Matcher
            Matcher m = p.matcher(digits);
            return m.matches();
        }
        return false;
    }
    private boolean isMatchedName(String string){
      // Two or more characters from the range U+4E00 to U+9FA5, and nothing else.
      String regStr = "^[\\u4e00-\\u9fa5]{2,}$" ;
      Pattern p = Pattern.compile(regStr);
      Matcher m = p.matcher(string);
      return m.matches();
    }
    private boolean isMatcherPwd(String str){
        // 6 to 15 ASCII letters or digits.
        String regStr = "^[a-zA-Z0-9]{6,15}$" ;
        Pattern p = Pattern.compile(regStr);
        Matcher m = p.matcher(str);
        return m.matches();
    }
    private boolean isMatchId(String idNum) {
        // With the length fixed at 18, the regex means a non-zero first digit, 16 digits, then a
        // digit or an X or x.
        if (idNum.length() != 18)return false;
        String regex = "[1-9]\\d{13,16}[Xx0-9]{1}";
        return Pattern.matches(regex, idNum);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (type == Type_Phone)
            setPhoneZoom(charSequence, start, before);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (type == Type_Phone) {
            setDrawableRight(isChinaPhone(editable.toString()));
        } else if (type == Type_Id) {
            setDrawableRight(isMatchId(editable.toString()));
        }else if (type == Type_Exam_Id){
            // The exam ID and code types check only length: 14 and 4 characters of any kind.
            setDrawableRight(editable.toString().length() == 14);
        } else if (type == Type_Pwd){
            setDrawableRight(isMatcherPwd(editable.toString()));
        }else if (type == Type_Code){
            setDrawableRight(editable.toString().length() == 4);
        }else if (type == Type_Name){
            setDrawableRight(isMatchedName(editable.toString()));
        }
    }


    /**
     * Receives the result of each check, once per text change.
     */
    public interface IVerifyMatch{
        void verifyMatch();
        void notVerifyMatch();
    }
}
