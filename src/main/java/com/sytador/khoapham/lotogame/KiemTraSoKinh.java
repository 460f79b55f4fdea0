/*
 * Checks whether five numbers typed by the player have all been drawn in the current round of the
 * game in MainActivity. The screen is fullscreen and its text sizes scale with screen height. On
 * tapping check, each box is read, blank and repeated entries are rejected, and the parsed numbers
 * are looked up in MainActivity's static list of drawn numbers. The result is shown as a toast,
 * and cancel closes the screen.
 */
package com.sytador.khoapham.lotogame;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class KiemTraSoKinh extends Activity {

    /**
     * Screen size in pixels, set in onCreate before SetSizeView runs, because every text size is
     * derived from height.
     */
    int width, height;

    EditText edtSo1, edtSo2, edtSo3, edtSo4, edtSo5;
    TextView txtCheck;
    Button btnKiemTra, btnHuy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, or the framework rejects
        // it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_kiem_tra_so_kinh);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        width = metrics.widthPixels;
        height = metrics.heightPixels;

        // The views must be bound before SetSizeView and the listeners below use these fields.
        AnhXa();
        SetSizeView();

        btnKiemTra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String soMot = ReadNumber(edtSo1);
                String soHai = ReadNumber(edtSo2);
                String soBa = ReadNumber(edtSo3);
                String soBon = ReadNumber(edtSo4);
                String soNam = ReadNumber(edtSo5);

                // ReadNumber turns a box holding only spaces into "", so it is caught here, while
                // "000" becomes "0" and passes.
                if (soMot.equals("") || soHai.equals("") || soBa.equals("") || soBon.equals("") || soNam.equals("")) {
                    ShowToast("Vui lòng nhập đủ 5 số!!!");
                    return;
                }

                // Duplicates are compared as trimmed text without leading zeros, so "07" and "7" match.
                if (CheckNumber(soMot, soHai, soBa, soBon, soNam)) {
                    ShowToast("5 số nhập vào phải khác nhau!");
                } else {
                    // Parsing happens only after the blank and duplicate checks have passed.
                    int So1 = Integer.parseInt(soMot);
                    int So2 = Integer.parseInt(soHai);
                    int So3 = Integer.parseInt(soBa);
                    int So4 = Integer.parseInt(soBon);
                    int So5 = Integer.parseInt(soNam);

                    // The player wins only if all five numbers are in the shared drawn list, and
                    // the int values are boxed for contains, which compares by value. If 7, 12 and
                    // 45 are drawn, entering 7, 12, 45, 3 and 88 fails because 3 and 88 have not
                    // come up.
                    if (MainActivity.arrayListNumber.contains(So1) && MainActivity.arrayListNumber.contains(So2) && MainActivity.arrayListNumber.contains(So3) && MainActivity.arrayListNumber.contains(So4) && MainActivity.arrayListNumber.contains(So5)) {
                        ShowToast("Chúc mừng bạn ^^");
                    } else
                        ShowToast("Rất tiếc, 5 số này chưa đúng!");
                }
            }

        });

        //button cancel listener
        btnHuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Compares every one of the ten pairs among the five entries and returns true as soon as any
     * pair matches.
     */
    private boolean CheckNumber(String sonhap1, String sonhap2, String sonhap3, String sonhap4, String sonhap5) {
        return sonhap1.equals(sonhap2) || sonhap1.equals(sonhap3) || sonhap1.equals(sonhap4) || sonhap1.equals(sonhap5) || sonhap2.equals(sonhap3) || sonhap2.equals(sonhap4) || sonhap2.equals(sonhap5) || sonhap3.equals(sonhap4) || sonhap3.equals(sonhap5) || sonhap4.equals(sonhap5);
    }

    private void SetSizeView() {

        // Sizes are in pixels and use integer division, so a 1920-pixel-high screen gives 96 for
        // the title, 76 for the boxes and 64 for the buttons.
        txtCheck.setTextSize(TypedValue.COMPLEX_UNIT_PX, height / 20);

        edtSo1.setTextSize(TypedValue.COMPLEX_UNIT_PX, height / 25);
        edtSo2.setTextSize(TypedValue.COMPLEX_UNIT_PX, height / 25);
        edtSo3.setTextSize(TypedValue.COMPLEX_UNIT_PX, height / 25);
        edtSo4.setTextSize(TypedValue.COMPLEX_UNIT_PX, height / 25);
        edtSo5.setTextSize(TypedValue.COMPLEX_UNIT_PX, height / 25);

        btnHuy.setTextSize(TypedValue.COMPLEX_UNIT_PX, height / 30);
        btnKiemTra.setTextSize(TypedValue.COMPLEX_UNIT_PX, height / 30);
    }

    /**
     * A box's text, trimmed and without leading zeros (a lone "0" stays), so "07" and "7" compare
     * equal.
     */
    private String ReadNumber(EditText editText) {
        // The lookahead keeps the last zero of an all-zero run, so "007" becomes "7" and "000"
        // becomes "0".
        return editText.getText().toString().trim().replaceFirst("^0+(?!$)", "");
    }

    private void ShowToast(String message){
        // The application context is used, so the toast does not depend on this activity's window.
        Toast.makeText(getApplicationContext(),message,Toast.LENGTH_LONG).show();
    }

    /**
     * Binds the five input boxes, the title and both buttons from activity_kiem_tra_so_kinh.
     */
    private void AnhXa() {
        edtSo1 = findViewById(R.id.editText1);
        edtSo2 = findViewById(R.id.editText2);
        edtSo3 = findViewById(R.id.editText3);
        edtSo4 = findViewById(R.id.editText4);
        edtSo5 = findViewById(R.id.editText5);

        txtCheck = findViewById(R.id.textviewKiemTra);

        btnHuy = findViewById(R.id.buttonHuy);
        btnKiemTra = findViewById(R.id.buttonKiemTra);
    }
}
