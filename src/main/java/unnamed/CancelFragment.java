package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.mivitra.barg.R;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

/**
 * The cancel screen of CancelActivity: the booking ("BookId" of the activity's intent) and a
 * reason; the button sends the cancel request, and the screen closes when the server has it.
 */
public final class CancelFragment extends BaseMvpFragment<ReportBookContract.Presenter> implements ReportBookContract.View {
    private String bookId;

    @Inject
    public CancelFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.cancel_frag;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read once the view exists. If the extra is missing, bookId stays null, and onCancelled
        // then ignores every answer.
        bookId = getActivity().getIntent().getStringExtra("BookId");
        ((TextView) view.findViewById(R.id.tvBookID)).setText(String.format("#%s", bookId));
        // The reason is read at click time, so the text typed last is what gets sent.
        view.findViewById(R.id.btnCancelBook).setOnClickListener(v -> presenter.reportBook(bookId, "bookId", 0,
                ((EditText) getView().findViewById(R.id.edtReason)).getText().toString()));
    }

    /**
     * Disabled while the request runs so it cannot be sent twice; onReportFailed enables it again.
     */
    @Override
    public void showLoading() {
        ((Button) getView().findViewById(R.id.btnCancelBook)).setEnabled(false);
    }

    @Override
    public void onReportSent() {
        // RESULT_OK tells the caller the booking was cancelled, whether the request's answer or
        // the socket push came first.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    /**
     * The server answers "cancel" with "cancelResult", which BookingSocket posts when the booking was
     * cancelled; the screen closes then.
     */
    @Subscribe
    public void onCancelled(CancelBookingResponse response) {
        // Pushes for other bookings are ignored. bookId is the receiver, so a null id in the
        // response simply fails to match.
        if (bookId != null && bookId.equals(response.getBookId())) {
            onReportSent();
        }
    }

    @Override
    public void onReportFailed() {
        ((Button) getView().findViewById(R.id.btnCancelBook)).setEnabled(true);
        Toast.makeText(getContext(), R.string.error_connection, Toast.LENGTH_SHORT).show();
    }
}
