// Stand-in for the factory interface of MultiTypeHolder's renderer and component roles (outside
// code, not in the tree); nothing in the app builds those roles.
package unnamed;

public interface RendererFactory {
    ByteRenderer createRenderer(ResourceHolder holder);

    Object create();
}
