// Stand-in for Guava's Splitter.Strategy (private to Guava): how a splitter walks a sequence.
package unnamed;

import com.google.common.base.Splitter;

import java.util.Iterator;

public interface SplitStrategy {
    Iterator iterator(Splitter splitter, CharSequence toSplit);
}
