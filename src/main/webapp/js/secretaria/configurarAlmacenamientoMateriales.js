/* Espacio de almacenamiento: solicitudes de mas espacio y seguimiento de los cambios. */

/* Resuelve o descarta las solicitudes tildadas; al resolver se actualiza tambien el seguimiento. */
function actualizarListadoSolicitudes(pagina, paginaSeguimiento) {
	$.post(pagina, $(document.resolverSolicitudAlmac).serialize(), function(html) {
		$('#tablaSolicitudes').replaceWith(html);
		actualizarListadoSeguimiento(paginaSeguimiento);
	});
}

function actualizarListadoSolicitudesDescartar(pagina) {
	if (!confirm('Se descartaran las solicitudes seleccionadas. Desea continuar?'))
		return;
	$.post(pagina, $(document.resolverSolicitudAlmac).serialize(), function(html) {
		$('#tablaSolicitudes').replaceWith(html);
	});
}

/* Busca con los datos del formulario de busqueda. */
function actualizarListadoSeguimiento(pagina) {
	$.post(pagina, $('#busquedaSegMat').serialize(), function(html) {
		$('#tablaCambios').replaceWith(html);
	});
}

/* Guarda los limites cambiados y vuelve a buscar con los mismos datos. */
function actualizarListadoSeguimientoPorCambio(pagina) {
	$.post(pagina, $('#busquedaSegMat').serialize() + '&' + $(document.cambiosSegMat).serialize(), function(html) {
		$('#tablaCambios').replaceWith(html);
	});
}

/* Seguimiento de cambios o informacion del campus (de personas o de aulas, sin fechas). */
function cambiarOpcionesBusquedaSegAlmMat(tipo) {
	var seguimiento = tipo == 'seguimiento';
	$('#segAlmMat_Todos, #segAlmMat_FechaUltCambios').toggle(seguimiento);
	$('#titulo_TipoDatos').text(seguimiento ? 'Tipos de Cambios de almacenamiento:' : 'Tipo de datos:');
	if (!seguimiento && $('#TipoCambioAlmacenamiento_Todo').prop('checked'))
		$('#TipoCambioAlmacenamiento_Pers').prop('checked', true);
}

function mostrarOrganizacion_Almacenamiento() {
	mostrarOrganizaciones();
}

function mostrarOcultarFechasSegAlmMat(casilla) {
	$('#segAlmMat_Fechas').toggle(casilla.checked);
}
