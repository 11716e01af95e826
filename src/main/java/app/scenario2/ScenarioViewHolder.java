/*
 * Holds the row binding so onBindViewHolder reaches the row's views directly, with the binding's
 * root as the item view.
 */
package app.scenario2;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemScenarioBinding;

public final class ScenarioViewHolder extends RecyclerView.ViewHolder {
    public final ItemScenarioBinding viewBinding;

    public ScenarioViewHolder(ItemScenarioBinding itemScenarioBinding) {
        super(itemScenarioBinding.root);
        this.viewBinding = itemScenarioBinding;
    }
}
