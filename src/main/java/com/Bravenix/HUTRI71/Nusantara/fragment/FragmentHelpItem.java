package com.Bravenix.HUTRI71.Nusantara.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.Bravenix.HUTRI71.Nusantara.HelpActivity;
import com.Bravenix.HUTRI71.Nusantara.R;
import com.Bravenix.HUTRI71.Nusantara.constants.ICloudMusicPlayerConstants;

/**
 * Shows one help image, chosen by an index passed in the arguments bundle.
 */
public class FragmentHelpItem extends Fragment implements ICloudMusicPlayerConstants {
    // the tag name of fragment
    public static final String TAG = FragmentHelpItem.class.getSimpleName();
    // the key of bundle data
    public static final String KEY_RESOURCE = "key_resouce";
    // instace of activity
    public HelpActivity mContext;
    // the index of image resources
    private int mIndexImgRes = -1;
    // the image view help
    private ImageView mImgHelp;
    // is find view
    private boolean isFindView;
    // the root view of fragment
    private View mRootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // init view
        mRootView = inflater.inflate(R.layout.fragment_help_text, container, false);
        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Arguments are read only on the first start; a later start reuses the stored index.
        if (!isFindView) {
            isFindView = true;
            Bundle mBundle = getArguments();
            if (mBundle != null) {
                mIndexImgRes = mBundle.getInt(KEY_RESOURCE);
            }
        }
        // Runs on every start so the image is set again after the view is recreated.
        findView();
    }

    /**
     * find view
     */
    public void findView() {
        mContext = (HelpActivity) getActivity();
        mImgHelp = (ImageView) mRootView.findViewById(R.id.img_help);
        // -1 means no index was passed, and the image is left as the layout sets it.
        if (mIndexImgRes >= 0)
            mImgHelp.setImageResource(HELP_IMAGES_RESOURCE[mIndexImgRes]);
    }
}
