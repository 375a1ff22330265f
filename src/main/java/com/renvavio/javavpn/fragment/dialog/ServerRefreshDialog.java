/*
 * Shows a non-cancelable progress dialog while it posts the access key to the server list endpoint
 * and stores the returned list through ServerLocal. onViewCreated starts the request, and every
 * response or error path then calls dismissTime. That waits 2.5 seconds on a Timer thread, then
 * moves to the UI thread to close the dialog and notify the host activity. The host gets onFinish
 * only if it implements OnFinishSyncListener, as checked in onAttach. Failures are shown as a
 * Toast only while the fragment still has an activity.
 */
package com.renvavio.javavpn.fragment.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.renvavio.javavpn.databinding.SyncronizeDialogFragmentBinding;
import com.renvavio.javavpn.local.ServerLocal;
import com.renvavio.javavpn.router.ConstantRouter;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerRefreshDialog extends DialogFragment {
    private SyncronizeDialogFragmentBinding bindingFragment;
    private ServerLocal mServerLocal;

    // delays closing the dialog after syncing
    private Timer dismissTimer = new Timer();

    /**
     * Stays null when the host activity does not implement the interface, and the dismiss step
     * checks for that before calling it.
     */
    private OnFinishSyncListener onFinishListener;

    private boolean firstTime = true;

    public interface OnFinishSyncListener {
        // sending message when dialog closed
        void onFinish();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if(context instanceof OnFinishSyncListener) {
            // sending context for listener
            onFinishListener = (OnFinishSyncListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with the activity's inflater and no parent; the returned root becomes the
        // dialog's content view.
        bindingFragment = SyncronizeDialogFragmentBinding.inflate(getActivity().getLayoutInflater());

        // load server model
        mServerLocal = new ServerLocal(getActivity().getApplicationContext());

        return bindingFragment.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initializeLogic();
    }

    private void initializeLogic() {
        // Back presses and outside touches cannot close the dialog, so it is closed only by the
        // timed dismiss after the request ends.
        setCancelable(false);

        resyncServer();
    }

    private void resyncServer() {
        // request server list
        AndroidNetworking.post(ConstantRouter.ACCESS_LIST_SERVER)
                .setTag("ACCESS_LIST_SERVER")
                .setPriority(Priority.HIGH)
                .addBodyParameter(ConstantRouter.ACCESS_KEY, ConstantRouter.ACCESS_VAL)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            if(object.has("success")) {
                                // With success false the code stores "[{}]".
                                // ServerLocal.getListLocal reads that as an empty server list
                                // because its only entry has none of the fields.
                                if(object.getBoolean("success")) {
                                    // get from server
                                    final JSONArray jsonArray = object.getJSONArray("message");
                                    // save server from response
                                    mServerLocal.save(jsonArray.toString());

                                } else {
                                    // empty server list
                                    mServerLocal.save("[{}]");
                                }

                            } else if (getActivity() != null) {
                                // Reached when the JSON has no success key; the stored list is
                                // left unchanged.
                                Toast.makeText(
                                        getActivity(), "Failed to sync data because response from server closed, please try again",
                                        Toast.LENGTH_LONG
                                ).show();
                            }

                        } catch (JSONException je) {
                            if (getActivity() != null) Toast.makeText(
                                    getActivity(),
                                    je.getMessage(),
                                    Toast.LENGTH_LONG
                            ).show();
                        }

                        // Runs after every parse outcome, including a JSONException, so a dismiss
                        // is scheduled once any response arrives.
                        dismissTime();
                    }

                    @Override
                    public void onError(ANError anError) {
                        // A network error leaves the stored list untouched; the dismiss is
                        // scheduled before the toast, so it happens whether or not the toast can
                        // be shown.
                        dismissTime();

                        // the fragment may have been detached meanwhile
                        if (getActivity() != null) Toast.makeText(
                                getActivity(),
                                "Failed to connecting server",
                                Toast.LENGTH_LONG
                        ).show();
                    }
                });
    }

    private void dismissTime() {
        TimerTask dismissTask = new TimerTask() {
            @Override
            public void run() {
                // fragment may have been detached meanwhile
                if (getActivity() == null) {
                    return;
                }
                // A TimerTask runs on the Timer's own background thread, so the dismiss and the
                // callback are posted to the UI thread, where view changes are allowed.
                getActivity().runOnUiThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                // dismissAllowingStateLoss avoids the IllegalStateException a
                                // plain dismiss would raise if the activity saved its state during
                                // the 2.5 second wait.
                                dismissAllowingStateLoss();
                                if(onFinishListener != null)
                                    onFinishListener.onFinish();
                            }
                        }
                );
            }
        };
        // The 2500 ms delay keeps the progress dialog visible briefly after the request ends.
        dismissTimer.schedule(dismissTask, 2500);
    }

}
