package cliente.pagina.contenido.materiales;

import java.sql.Timestamp;

/**
 * A plain holder for the data of one stored file. It has no logic and checks no values, so every
 * field can be null.
 */
public class ArchivoAMostrar {
    private String path;
    private Integer cantidadDownloads;
    private String descripcion;
    /**
     * This is kept as a String, not a number, so callers format and read it themselves.
     */
    private String tiempoEstimado;
    /**
     * java.sql.Timestamp, so this keeps the nanosecond precision that the database layer supplies.
     */
    private Timestamp fechaUpload;
    private Long id;




    /**
     * @param path the path to set
     */
    public void setPath(String path) {
        this.path = path;
    }

    /**
     * @return the path
     */
    public String getPath() {
        return path;
    }

    /**
     * @param cantidadDownloads the cantidadDownloads to set
     */
    public void setCantidadDownloads(Integer cantidadDownloads) {
        this.cantidadDownloads = cantidadDownloads;
    }

    /**
     * @return the cantidadDownloads
     */
    public Integer getCantidadDownloads() {
        return cantidadDownloads;
    }

    /**
     * @param descripcion the descripcion to set
     */
    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    /**
     * @return the descripcion
     */
    public String getDescripcion() {
        return descripcion;
    }

    /**
     * @param tiempoEstimado the tiempoEstimado to set
     */
    public void setTiempoEstimado(String tiempoEstimado) {
        this.tiempoEstimado = tiempoEstimado;
    }

    /**
     * @return the tiempoEstimado
     */
    public String getTiempoEstimado() {
        return tiempoEstimado;
    }

    /**
     * @param fechaUpload the fechaUpload to set
     */
    public void setFechaUpload(Timestamp fechaUpload) {
        this.fechaUpload = fechaUpload;
    }

    /**
     * @return the fechaUpload
     */
    public Timestamp getFechaUpload() {
        return fechaUpload;
    }

    /**
     * @param id the id to set
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * @return the id
     */
    public Long getId() {
        return id;
    }
}
