/*
 * Runs a lotto draw of the numbers 1 to 90 without repeats and shows a banner ad. Each tap on the
 * draw button picks a random number that has not yet been drawn. It moves that number from
 * arrayNumber to the static arrayListNumber and puts it at the front of the displayed history.
 * When every number is used, the draw button is hidden. The restart button asks for confirmation,
 * then rebuilds both lists and restores the screen. The check button opens KiemTraSoKinh, which
 * reads arrayListNumber.
 */
package com.sytador.khoapham.lotogame;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Random;

public class MainActivity extends Activity {

    int width, height;
    TextView txtListNum, txtNewNum, txtTitle, txtAlpha;
    Button btnLai, btnKinh, btnRao;

    /**
     * Drawn numbers in draw order, shared statically with KiemTraSoKinh. It is replaced by a new
     * empty list at each round start.
     */
    public static ArrayList<Integer> arrayListNumber;
    /**
     * Numbers not yet drawn this round.
     */
    ArrayList<Integer> arrayNumber;
    /**
     * History text with the newest number first, each followed by " - ".
     */
    String numRandom = "";
    /**
     * Kept one above the number of undrawn values between taps, because the draw handler
     * decrements it before drawing.
     */
    int arraySize = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        // The ads SDK is initialized before the banner's first request is built and loaded.
        MobileAds.initialize(getApplicationContext(),"ca-app-pub-0000000000000000~0000000000");
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        width = metrics.widthPixels;
        height = metrics.heightPixels;

        //Khởi tạo tham chiếu
        AnhXa();

        //Khởi tạo danh sách số
        KhoiTaoListNum();

        //set kích thước text
        SetSizeView();

        //set cho TextView mới quay số random chuyển động của chữ
        txtNewNum.setSelected(true);

        //Khai báo button Rao
        btnRao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                txtAlpha.setVisibility(View.VISIBLE);

                Random random = new Random();
                // Traced from 91: the first tap gives 90 and draws from 90 values, and the
                // ninetieth gives 1 with one value left. The ninety-first gives 0 and reaches the
                // else branch.
                arraySize--;

                if (arraySize > 0) {
                    // Yields 0 up to arraySize-1, which is exactly the valid index range of
                    // arrayNumber here.
                    int index = random.nextInt(arraySize);
                    String number = String.valueOf(arrayNumber.get(index));

                    //Hiển thị số quay
                    txtNewNum.setText(number);

                    //Thêm số 0 ở đầu đối với số từ 1-9
                    if (number.length() == 1)
                        number = "0" + number;

                    //Thêm số quay ra vào danh sách các số đã quay
                    arrayListNumber.add(arrayNumber.get(index));
                    Log.d("WWW", "Size List Number: " + arrayListNumber.size());

                    // Prepending keeps the newest number first, so after 7 and then 42 the text is
                    // "42 - 07 - ".
                    numRandom = number + " - " + numRandom;

                    //Hiển thị danh sách số
                    txtListNum.setText(numRandom.substring(0, numRandom.length() - 2));

                    //Xóa số quay trong danh sách số gốc
                    Log.d("WWW", "Size: " + arraySize);
                    Log.d("WWW", "Index: " + index);
                    Log.d("WWW", "-------------------");
                    // An int argument selects remove by position, not by value. Removal comes
                    // after the value has been copied into arrayListNumber.
                    arrayNumber.remove(index);
                } else {
                    //Hiển thị khi tất cả các số đều đã được quay
                    Toast.makeText(MainActivity.this, "Hết số rồi, chưa ai KINH à?", Toast.LENGTH_SHORT).show();
                    // XacNhanLai makes the button visible again for the next round.
                    btnRao.setVisibility(View.INVISIBLE);
                }
            }
        });

        //Khai báo button Lại
        btnLai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                XacNhanLai();
            }
        });

        //Khai báo button Kiểm tra số Kính
        btnKinh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), KiemTraSoKinh.class);
                startActivity(intent);
            }
        });

    }

    private void SetSizeView() {
        // Pixel sizes scaled from screen height; the newest number is largest at an eighth of it.
        txtNewNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, height / 8);
        btnKinh.setTextSize(TypedValue.COMPLEX_UNIT_PX, height / 25);
        btnLai.setTextSize(TypedValue.COMPLEX_UNIT_PX, height / 25);
        btnRao.setTextSize(TypedValue.COMPLEX_UNIT_PX, height / 25);
        txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, height / 25);
        txtListNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, height / 20);
    }

    /**
     * Builds new lists rather than clearing the old ones, so the drawn list becomes empty for
     * KiemTraSoKinh.
     */
    private void KhoiTaoListNum() {
        arrayListNumber = new ArrayList<>();
        arrayNumber = new ArrayList<>();
        for (int i = 1; i <= 90; i++)
            arrayNumber.add(i);
        arraySize = arrayNumber.size();
        // Makes the count 91 so the first decrement in the draw handler leaves 90.
        arraySize++;
    }

    private void XacNhanLai() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Xác nhận");
        alertDialog.setMessage("Bạn có chắc muốn chơi lượt mới không?");
        alertDialog.setPositiveButton("Có", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The history string is also reset below, because otherwise new draws would be
                // prepended to the old round's text.
                txtNewNum.setText("Lô tô");
                txtListNum.setText("");
                KhoiTaoListNum();
                numRandom = "";
                btnRao.setVisibility(View.VISIBLE);
                txtAlpha.setVisibility(View.INVISIBLE);
            }
        });
        // Cancelling only closes the dialog and leaves the round unchanged.
        alertDialog.setNegativeButton("Không", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        alertDialog.show();
    }

    private void AnhXa() {
        txtListNum = findViewById(R.id.textViewListNumber);
        txtNewNum = findViewById(R.id.textViewNewNumber);
        txtTitle = findViewById(R.id.textviewNumberTitle);
        txtAlpha = findViewById(R.id.textviewAlpha);
        // Hidden until the first draw, and hidden again on restart.
        txtAlpha.setVisibility(View.INVISIBLE);
        btnKinh = findViewById(R.id.buttonKinh);
        btnRao = findViewById(R.id.buttonRao);
        btnLai = findViewById(R.id.buttonChoiLai);
    }
}
