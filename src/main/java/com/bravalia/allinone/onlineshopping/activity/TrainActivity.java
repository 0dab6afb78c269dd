/*
 * Shows a list of railway services, and onCreate wires each row to a handler that receives this
 * activity. Two public helpers open a number-entry dialog or a web page screen. showPnrDialog
 * builds an input dialog whose OK handler gets the number field, the isPnr flag and the dialog
 * itself. openCommonPage launches CommonActivity with a title and a link. showPnrDialog inflates
 * and builds through the context field, which onCreate assigns, so it can only work after onCreate
 * has run.
 */
package com.bravalia.allinone.onlineshopping.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bravalia.allinone.onlineshopping.R;

import app.shop.handlers.GeneralTicketClickListener;
import app.shop.handlers.OrderFoodClickListener;
import app.shop.handlers.RailwaySiteClickListener;
import app.shop.handlers.RetiringRoomBookingClickListener;
import app.shop.handlers.TrainBookingClickListener;
import app.shop.handlers.TrainDialogCancelClickListener;
import app.shop.handlers.TrainNumberClickListener;
import app.shop.handlers.TrainPnrClickListener;
import app.shop.handlers.TrainPnrStatusClickListener;

import java.util.Objects;

public class TrainActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate and used by showPnrDialog to inflate and build the dialog; it is null
     * before then.
     */
    public Context context;
    /**
     * Assigned once, to 0, by the static initializer near the end of the class.
     */
    public static final int DEFAULT_MODE;

    @Override
    public void onBackPressed()
    {
        finish();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train);

        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(TrainActivity.this, R.color.colorPrimary));
        // This check guards only these two calls; the title line below uses requireNonNull, so a
        // missing action bar still fails at that step.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setElevation(2);
        }
        Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.about_train);

        context = TrainActivity.this;
        LinearLayout findPnrStatus = findViewById(R.id.findPnrStatus);
        findPnrStatus.setOnClickListener(new TrainPnrClickListener(TrainActivity.this));

        LinearLayout findTrainStatus = findViewById(R.id.findTrainStatus);
        findTrainStatus.setOnClickListener(new TrainNumberClickListener(TrainActivity.this));

        LinearLayout bookingTrainTicket = findViewById(R.id.bookingTrainTicket);
        bookingTrainTicket.setOnClickListener(new TrainBookingClickListener(TrainActivity.this));

        LinearLayout bookingGeneralTicket = findViewById(R.id.bookingGeneralTicket);
        bookingGeneralTicket.setOnClickListener(new GeneralTicketClickListener(TrainActivity.this));

        LinearLayout foodOrdering = findViewById(R.id.foodOrdering);
        foodOrdering.setOnClickListener(new OrderFoodClickListener(TrainActivity.this));

        LinearLayout bookRetiring = findViewById(R.id.bookRetiring);
        bookRetiring.setOnClickListener(new RetiringRoomBookingClickListener(TrainActivity.this));

        LinearLayout railwaySiteCris = findViewById(R.id.railwaySiteCris);
        railwaySiteCris.setOnClickListener(new RailwaySiteClickListener(TrainActivity.this));
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item)
    {
        int id = item.getItemId();
        if(id == android.R.id.home)
        {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    static {
        DEFAULT_MODE = 0;
    }

    public final void showPnrDialog(String isPnr, String messageValue)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent because the dialog supplies its own container; this one view
        // holds the message, the input and both buttons.
        View view = inflater.inflate(R.layout.pnrask_dialog, null);
        AlertDialog.Builder pnrDialog = new AlertDialog.Builder(context);
        pnrDialog.setView(view);

        TextView textVieMsg = view.findViewById(R.id.textVieMsg);
        textVieMsg.setText(messageValue);

        EditText editPNRNo = view.findViewById(R.id.editPNRNo);
        TextView txtOk = view.findViewById(R.id.txtOk);
        TextView txtCancel = view.findViewById(R.id.txtCancel);
        // The dialog is created before the buttons are wired so that each listener can receive
        // this instance; show is called last.
        AlertDialog alertDialog = pnrDialog.create();

        // The OK handler gets the EditText itself rather than its text, so it can read the value
        // at tap time together with isPnr.
        txtOk.setOnClickListener(new TrainPnrStatusClickListener(TrainActivity.this, editPNRNo, isPnr, alertDialog));

        txtCancel.setOnClickListener(new TrainDialogCancelClickListener(alertDialog));

        alertDialog.show();
    }

    public final void openCommonPage(String page_title, String page_link)
    {
        // page_link is sent under both "page_link" and "play_store_link", and "img_Name" and
        // "comes" carry fixed values.
        Intent homeIntent = new Intent(getApplicationContext(), CommonActivity.class);
        homeIntent.putExtra("page_title", page_title);
        homeIntent.putExtra("page_link", page_link);
        homeIntent.putExtra("play_store_link",page_link);
        homeIntent.putExtra("img_Name", "Nks");
        homeIntent.putExtra("comes", "shop");
        startActivity(homeIntent);
        // The long slide animations push the new page in from the right.
        overridePendingTransition(R.anim.slide_in_right_long, R.anim.slide_out_left_long);
    }

}
