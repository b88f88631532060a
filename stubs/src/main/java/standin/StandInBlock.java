/* Stand-in for the Minecraft server (see README.md): what it does for the plug-in, and no more. */
package standin;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.metadata.MetadataValue;

/** A block at one position of a world; its metadata stays with the position. */
public class StandInBlock implements Block {

    private final World world;
    private final Map<String, MetadataValue> metadata = new HashMap<>();
    Material type = Material.AIR;

    StandInBlock(World world) {
        this.world = world;
    }

    @Override
    public Material getType() {
        return type;
    }

    @Override
    public World getWorld() {
        return world;
    }

    @Override
    public List<MetadataValue> getMetadata(String key) {
        return metadata.containsKey(key) ? List.of(metadata.get(key)) : Collections.emptyList();
    }

    @Override
    public void setMetadata(String key, MetadataValue value) {
        metadata.put(key, value);
    }
}
