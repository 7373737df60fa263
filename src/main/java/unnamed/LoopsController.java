package unnamed;

import com.ralvaria.kolb_general.api.dto.loops.LoopsDTO;

/**
 * Holds the loops catalogue last fetched from the loops endpoint (null until a fetch succeeds).
 */
public class LoopsController {
    public LoopsDTO loops;
}
