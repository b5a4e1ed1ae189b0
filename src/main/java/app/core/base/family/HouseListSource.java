/*
 * Adapts HouseRepository.fetchHouseList to Observable.create. Each subscription starts a fresh
 * cloud request and relays its list, error and completion.
 */
package app.core.base.family;

import com.dorrovo.argracesdk.family.entity.ArgHouseInfo;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

/**
 * Emits the user's houses as the cloud lists them.
 */
public class HouseListSource implements ObservableOnSubscribe<List<ArgHouseInfo>> {

    public final HouseRepository repository;

    public HouseListSource(HouseRepository repository) {
        this.repository = repository;
    }

    @Override
    public void subscribe(ObservableEmitter<List<ArgHouseInfo>> emitter) {
        // tryOnError drops an error that arrives after disposal instead of routing it to
        // RxJavaPlugins.
        repository.fetchHouseList().subscribe(emitter::onNext, emitter::tryOnError, emitter::onComplete);
    }
}
