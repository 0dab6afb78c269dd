package audio.list.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelProvider;

import app.databinding.MusicListBinding;
import app.home.ui.MediaAdapter;
import audio.list.viewmodel.CallRecordingViewModel;

public class MusicListFragment extends Fragment {
    public CallRecordingViewModel viewModel;
    public MusicListBinding binding;

    public MediaAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(CallRecordingViewModel.class);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MusicListBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered in onResume, which runs after onViewCreated has created the adapter that
        // ListObserver writes into.
        viewModel.recordings.removeObservers(this);
        viewModel.recordings.observe(this, new ListObserver(this));
        binding.musicList.setOnItemClickListener(new UriDecodingClickListener(this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built in onViewCreated so it exists before onStart binds it to the list view and before
        // the observer touches it.
        adapter = new MediaAdapter(getLayoutInflater(), viewModel.recordings.getValue(), getActivity());
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        binding.musicList.setAdapter(adapter);
        // With zero items the list is hidden and the no-music text is shown in its place. The
        // check runs in onStart.
        if(adapter.getCount()<=0){
            binding.musicList.setVisibility(View.GONE);
            binding.noMusicText.setVisibility(View.VISIBLE);
        } else {
            binding.noMusicText.setVisibility( View.GONE );
            binding.musicList.setVisibility(View.VISIBLE);
        }
        binding.musicList.setEmptyView(binding.noMusicText);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
