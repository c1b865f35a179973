/*
 * Checks FactoryPools: a one-slot pool calls its factory only when empty, hands a released item
 * back on the next acquire, refuses a release when full, and marks items released until acquired
 * again. A FactoryPool built from a list factory and resetter hands back emptied lists.
 */
package app.pool.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FactoryPoolsTest {
    static class Item implements FactoryPools.Poolable {
        final Releasable releasable = new Releasable.ReleasableImpl();

        @Override
        public Releasable getReleasable() {
            return releasable;
        }
    }

    @Test
    public void poolCreatesReusesAndTracksRelease() {
        // A one-element array lets the lambda count factory calls.
        int[] created = {0};
        g.h.j.c<Item> pool = FactoryPools.createPool(1, () -> {
            created[0]++;
            return new Item();
        });
        Item item = pool.acquire();
        assertTrue(pool.release(item));
        assertThrows(IllegalStateException.class, item.getReleasable()::assertNotReleased);
        // The only slot already holds item, so releasing another one returns false.
        assertFalse(pool.release(new Item()));
        assertSame(item, pool.acquire());
        item.getReleasable().assertNotReleased();
        // The second acquire reused item, so the factory ran once.
        assertEquals(1, created[0]);
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void listPoolHandsBackEmptiedLists() {
        FactoryPools.FactoryPool pool = new FactoryPools.FactoryPool(new g.h.j.e(2), new ArrayListFactory(), new ListResetter());
        List<Object> list = (List<Object>) pool.acquire();
        list.add("x");
        pool.release(list);
        assertSame(list, pool.acquire());
        // The resetter emptied the list on its way back through the pool.
        assertTrue(list.isEmpty());
    }
}
