/*
 * A title-less dialog that offers an app update. newInstance puts the download URL and release
 * notes into the arguments, and initView reads them back once the view exists. The dismiss button
 * just closes the dialog. The confirm button starts UpdateService with the URL, then closes the
 * dialog. Build the dialog through newInstance, because initView and the confirm handler call
 * getArguments() without a null check.
 */
package com.talrivel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrivel.handa.R;
import com.talrivel.service.UpdateService;

public class UpdateDialogFragment extends DialogFragment {
  /**
   * 获取实例
   */
  public static UpdateDialogFragment newInstance(String downloadUrl,
                                                 String downloadContent) {
    Bundle bundle = new Bundle();
    bundle.putString("downloadUrl", downloadUrl);
    bundle.putString("downloadContent", downloadContent);
    UpdateDialogFragment fragment = new UpdateDialogFragment();
    fragment.setArguments(bundle);
    return fragment;
  }


  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The style has to be set here, before the dialog and its view are created, for the no-title
    // flag and theme to take effect.
    setStyle(STYLE_NO_TITLE, R.style.UpdateAppDialog);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater,
                           @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.lib_update_app_dialog, container);
  }


  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initView(view);
  }

  /**
   * 初始化布局
   */
  private void initView(View view) {
    TextView tv_msg = view.findViewById(R.id.app_update_msg);
    String downloadContent = getArguments().getString("downloadContent");
    // isEmpty treats null and "" alike, so either shows the default update text.
    if (TextUtils.isEmpty(downloadContent)) {
      tv_msg.setText("修复已知bug,优化程序");
    } else {
      tv_msg.setText(downloadContent);
    }
    view.findViewById(R.id.update_no).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });
    view.findViewById(R.id.update_yes).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The URL is read when the button is tapped, not earlier, and passed unchanged to
        // UpdateService under the same key.
        String downloadUrl = getArguments().getString("downloadUrl");
        Intent intent = new Intent(getActivity(), UpdateService.class);
        intent.putExtra("downloadUrl", downloadUrl);
        // getActivity() is non-null while the dialog is attached, which holds for a click on its
        // own button.
        getActivity().startService(intent);
        dismiss();
      }
    });
  }


}
