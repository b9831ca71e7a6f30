package com.ixbemex.dutafilk21.ui.casts;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.model.credits.Cast;

import javax.inject.Inject;

import app.ui.click.ActionClickListener;
import dagger.android.AndroidInjection;
import databinding.ActivityCastDetailsBinding;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import repository.MediaRepository;
import util.CastHelper;

/** A cast member's page (extra "cast"): photo, name and role, and the member's Facebook page once the details are in. */
public class CastDetailsActivity extends AppCompatActivity {

    // A request id ActionClickListener reads; nothing else uses it.
    public static final int REQUEST_CODE = 0;

    @Inject
    public MediaRepository mediaRepository;

    public ActivityCastDetailsBinding binding;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cast_details);

        Cast cast = (Cast) getIntent().getSerializableExtra("cast");
        binding.castName.setText(cast.getName());
        binding.castRole.setText(cast.getGender() == 1 ? R.string.actress : R.string.actor);
        CastHelper.loadImage(this, binding.castImage, cast.getProfilePath());
        compositeDisposable.add(mediaRepository.getCastDetails(cast.getId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> binding.facebookButton.setOnClickListener(new ActionClickListener(this, info)),
                        error -> { }));
    }

    @Override
    protected void onDestroy() {
        compositeDisposable.clear();
        super.onDestroy();
    }
}
