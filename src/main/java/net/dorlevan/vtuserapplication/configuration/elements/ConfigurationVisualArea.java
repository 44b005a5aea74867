/*
 * Presents a TreeNode tree as nested visual areas. Each getter maps one field of the node (tag,
 * text, weight, href, visible) to an area property, and getElements applies the same Transformer
 * to the children so the whole tree can be walked.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import java.util.List;

import com.google.common.base.Function;
import com.google.common.collect.Lists;

import app.model.TreeNode;

public class ConfigurationVisualArea {

    public static Function<TreeNode, ConfigurationVisualArea> Transformer = new Function<TreeNode, ConfigurationVisualArea>() {

        @Override
        public ConfigurationVisualArea apply(TreeNode source) {
            return new ConfigurationVisualArea(source);
        }
    };

    public TreeNode source;

    public ConfigurationVisualArea(TreeNode source) {
        this.source = source;
    }


    public String getName() {
        return source.getTag();
    }

    public String getOrientation() {
        return source.getText();
    }

    public float getSize() {
        return source.getWeight();
    }

    public String getDistribution() {
        return source.getHref();
    }

    public boolean isWrapper() {
        return source.isVisible();
    }

    public List<ConfigurationVisualArea> getElements() {
        // The view is lazy and recursive: each get wraps one child in a new area, and
        // grandchildren are wrapped only when that child's getElements is called.
        return Lists.transform(source.getChildren(), Transformer);
    }

}
