/* Calificacion de las actividades, prorrogas y devoluciones. */

/* Guarda la calificacion elegida y pone la tabla que devuelve la pagina en lugar de la actual
   (la respuesta no trae las ventanas modales de la tabla: se conservan las que estaban). */
function guardarCalificacion(pagina, idDiv) {
	$('#progresoGuardarCalificacion').show();
	$.get(pagina, function(html) {
		var modales = $('#' + idDiv + ' .modal').detach();
		$('#' + idDiv).replaceWith(html);
		modales.each(function() {
			if (!document.getElementById(this.id))
				$('#' + idDiv).append(this);
		});
		$('#progresoGuardarCalificacion').hide();
	});
}

function MM_jumpMenuURL_Calificar(pagina, seleccion, idDiv) {
	guardarCalificacion(pagina + '&idValorNota=' + seleccion.value, idDiv);
}

/* Escala abierta: la nota es el texto escrito en el campo. */
function MM_jumpMenuURL_CalificarEscAbierta(pagina, idCampo, idDiv) {
	var campo = document.getElementById(idCampo);
	guardarCalificacion(pagina + '&' + campo.name + '=' + encodeURIComponent(campo.value), idDiv);
}

/* Estado de la entrega: "Rehacer" pide antes la fecha de la prorroga. */
function MM_jumpMenuURL_Rehacer(pagina, seleccion, tipoUsuario, idPersona, idActividad, idNota, idDiv) {
	if ($(seleccion).find('option:selected').text() == 'Rehacer')
		ventanaProrroga(pagina + seleccion.value, $('#' + idPersona).val(), $('#' + idActividad).val(), idNota, idDiv, tipoUsuario);
	else
		guardarCalificacion(pagina + seleccion.value, idDiv);
}

/* Ventana de la prorroga de una entrega a rehacer. */
function ventanaProrroga(pagina, alumno, actividad, idNota, idDiv, tipoUsuario) {
	$('#pagProrrogar').val(pagina);
	$('#divActualizar').val(idDiv);
	$('#idNotaProrrogar').val(idNota);
	$('#actividadProrroga').val(actividad);
	$('#alumnoProrroga').val(alumno);
	$('#tipoUsuario').text(tipoUsuario || 'Alumno');
	$('#datosProrroga').modal('show');
}

/* Calificacion de varios trabajos: la fecha de prorroga solo para "Rehacer". */
function mostrarDatosRehacer(destino, seleccion) {
	if (seleccion.id == 'calif_gral_estado')
		$('#recuadroProrroga').toggle($(seleccion).find('option:selected').text() == 'Rehacer');
}

function verificandoNotasModal(notaAbierta, pagina, idDiv) {
	var estado = $('#calif_gral_estado').val();
	var nota = notaAbierta ? $('#calif_gral_CA').val() : $('#calif_gral_calif').val();
	if (!estado && !nota) {
		alert('Ingrese un estado o una nota');
		return;
	}
	var datos = $('#idsNotasCalificar').val() + '&' + $.param({
		calif_gral_estado: estado, calif_gral_calif: notaAbierta ? '' : nota, calif_gral_CA: notaAbierta ? nota : '',
		diaProrrogaGral: $('#recuadroProrroga').is(':visible') ? $('#diaProrrogaGral').val() : '',
		trabajosRecibirYEvaluar: $('#trabajosRecibirYEvaluar').val(), Recibidos: $('#Recibidos').val(), idActividad: $('#idActividad').val()});
	$('#calificacionMasiva').modal('hide');
	guardarCalificacion(pagina + datos, idDiv);
}

/* Devolucion al alumno: archivo y texto, enviados sin dejar la pagina. */
function adjuntandoDevolucion(formulario, textoInicial, idDevolucion) {
	var texto = valorEditor('editorCKE');
	formulario.DevolucionTexto.value = texto == convertirHTMLToString(textoInicial) ? '' : texto;
	$.ajax({url: formulario.action, type: 'POST', data: new FormData(formulario), processData: false, contentType: false,
		success: function(html) {
			var contenido = $('<div>').append($.parseHTML(html)).find('#contenido');
			$('#DatosModal_DevolucionAgregar').html(contenido.length ? contenido.html() : html);
			$('#' + idDevolucion + 'DevolucionModificarEliminar').show();
			$('#' + idDevolucion + 'DevolucionAdjuntar').hide();
		}});
}

function irAEliminarDevolucion(pagina, idDevolucion) {
	if (!confirm('\u00bfDesea eliminar la devoluci\u00f3n?'))
		return;
	$('#DatosModal_Devolucion').load(pagina, function() {
		$('#' + idDevolucion + 'DevolucionModificarEliminar').hide();
		$('#' + idDevolucion + 'DevolucionAdjuntar').show();
	});
}

/* Calificar por actividad: la tabla de la actividad elegida. */
function actualizarTablaCargarNotasComision(pagina, idDiv) {
	guardarCalificacion(pagina + '&idActividad=' + $('#idActividad').val(), idDiv);
}
