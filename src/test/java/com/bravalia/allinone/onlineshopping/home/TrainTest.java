package com.bravalia.allinone.onlineshopping.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.EditText;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.TrainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The train tools behind the Home tab's Train button. */
public class TrainTest extends HomeTestBase {

    private static AlertDialog ask(TrainActivity train, int button, String input) {
        click(train.findViewById(button));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.editPNRNo)).setText(input);
        click(dialog.findViewById(R.id.txtOk));
        return dialog;
    }

    private static String error(AlertDialog dialog) {
        CharSequence e = ((EditText) dialog.findViewById(R.id.editPNRNo)).getError();
        return e == null ? null : e.toString();
    }

    @Test
    public void trainToolsOpenTheirPages() throws Exception {
        TrainActivity train = openFromHome(R.id.trainLayout);

        AlertDialog pnr = ask(train, R.id.findPnrStatus, "4521367890");
        assertEquals("Train PNR Number", text(pnr.findViewById(R.id.textVieMsg)));
        assertEquals("https://www.confirmtkt.com/mobile/pnr-status/4521367890", openedPage(train));
        assertFalse(pnr.isShowing());

        AlertDialog number = ask(train, R.id.findTrainStatus, "12951");
        assertEquals("https://www.confirmtkt.com/mobile/train-running-status/12951", openedPage(train));
        assertFalse(number.isShowing());

        click(train.findViewById(R.id.bookingTrainTicket));
        assertEquals("https://www.confirmtkt.com/rbooking/", openedPage(train));
        click(train.findViewById(R.id.bookingGeneralTicket));
        assertEquals("https://www.utsonmobile.indianrail.gov.in/", openedPage(train));
        click(train.findViewById(R.id.foodOrdering));
        assertEquals("https://www.ecatering.irctc.co.in/", openedPage(train));
        click(train.findViewById(R.id.bookRetiring));
        assertEquals("https://www.rr.irctctourism.com/#/accommodation/in/ACBooklogin/", openedPage(train));
        click(train.findViewById(R.id.railwaySiteCris));
        assertEquals("https://enquiry.indianrail.gov.in/ntes/index.html", openedPage(train));
    }

    @Test
    public void shortOrBlankNumbersAreRefused() throws Exception {
        TrainActivity train = openFromHome(R.id.trainLayout);
        String[][] cases = {
                {"pnr", "", "PNR cannot be blank!"},
                {"pnr", "452136789", "Invalid PNR Number!"},
                {"train", "", "Train Number cannot be blank!"},
                {"train", "1295", "Invalid Train Number!"},
        };
        for (String[] c : cases) {
            AlertDialog dialog = ask(train, c[0].equals("pnr") ? R.id.findPnrStatus : R.id.findTrainStatus, c[1]);
            assertEquals(c[2], error(dialog));
            assertTrue(dialog.isShowing());
            click(dialog.findViewById(R.id.txtCancel));
            assertFalse(dialog.isShowing());
        }
        assertTrue(started(train).isEmpty());
    }
}
