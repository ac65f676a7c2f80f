/* Solicitudes de clave: el listado por estados, los datos de una solicitud y su resolucion. */
function actualizarTablaSolicitudClave(pagina) {
	$('#progreso').show();
	$.post(pagina, $('#BuscarSolicitudes').serialize(), function(html) {
		$('#TablaSolicitudClave').replaceWith(html);
	});
}

function actualizarDatosSolicitudClave(pagina) {
	$('#progreso').show();
	$.get(pagina, function(html) {
		$('#DatosSolicitudClave').replaceWith(html);
	});
}

function buscarUsuariosAdmClave(pagina) {
	$.post(pagina, $('#busquedaUsuarios').serialize(), function(html) {
		$('#tablaBusquedaUsuarios').replaceWith(html);
	});
}

/* Textos posibles de la observacion: la casilla agrega o quita su renglon. */
function cargarTexto(casilla, tipo, nombre) {
	var textos = {
		SaludoInicial: 'Estimado/a ' + nombre + ':',
		Foto: 'La foto adjuntada no es un DNI.',
		Duplicado: 'El pedido ya se resolvio en otra solicitud.',
		SaludoFinal: 'Saludos cordiales.'
	};
	var observacion = document.getElementById('SolicitudSinResolucion').editorCKE;
	var renglones = observacion.value == '' ? [] : observacion.value.split('\n');
	renglones = $.grep(renglones, function(r) { return r != textos[tipo]; });
	if (casilla.checked)
		renglones.push(textos[tipo]);
	observacion.value = renglones.join('\n');
	if (window.CKEDITOR && CKEDITOR.instances.editorCKE)
		CKEDITOR.instances.editorCKE.setData(observacion.value);
}

function enviarCambioDeEstado() {
	var formulario = document.getElementById('SolicitudSinResolucion');
	if (window.CKEDITOR)
		for (var editor in CKEDITOR.instances)
			CKEDITOR.instances[editor].updateElement();
	formulario.observacionesSolicitudClave.value = formulario.editorCKE.value;
	return confirm('El cambio de estado se informara al solicitante por correo. Desea continuar?');
}
