/*
 * Creates a FeatureFlagFetcher with new on each get(), handing it a create-card GraphQL service
 * and a feature-flag service taken from their providers. Unlike the module-backed factories, no
 * module method runs here and no null check applies to the result.
 */
package app.di.createcard;

import com.qualafen.pelteria.data.api.graph_ql.service.create_card.ICreateCardGraphQLService;
import com.qualafen.pelteria.data.api.graph_ql.service.get_feature_flag.IGetFeatureFlag;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CreateCardProviderFactory implements Factory<FeatureFlagFetcher> {
    private final Provider<ICreateCardGraphQLService> createCardService;

    private final Provider<IGetFeatureFlag> featureFlagService;

    public CreateCardProviderFactory(Provider<ICreateCardGraphQLService> createCardService,
            Provider<IGetFeatureFlag> featureFlagService) {
        this.createCardService = createCardService;
        this.featureFlagService = featureFlagService;
    }

    public static CreateCardProviderFactory create(
            Provider<ICreateCardGraphQLService> createCardService,
            Provider<IGetFeatureFlag> featureFlagService) {
        return new CreateCardProviderFactory(createCardService, featureFlagService);
    }

    @Override
    public FeatureFlagFetcher get() {
        // Arguments go in the order createCardService, then featureFlagService. Each provider is
        // resolved anew per call.
        return new FeatureFlagFetcher(createCardService.get(),featureFlagService.get());
    }
}
